/* Stand-in for the platform's SortColumn. */
package com.g1.dcg.stage.sort;

import java.io.Serializable;

public class SortColumn implements Serializable {
    private String name;
    private int order;
    private int type;
    private TrimType trim = TrimType.NONE;
    private NullPrecedenceType nullPrecedence = NullPrecedenceType.SMALLEST;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TrimType getTrim() {
        return trim;
    }

    public void setTrim(TrimType trim) {
        this.trim = trim;
    }

    public NullPrecedenceType getNullPrecedence() {
        return nullPrecedence;
    }

    public void setNullPrecedence(NullPrecedenceType nullPrecedence) {
        this.nullPrecedence = nullPrecedence;
    }
}
