/* Stand-in for the platform's Stage. */
package com.g1.dcg.stage;

public interface Stage {
    void execute(StageContext context) throws StageException;
}
