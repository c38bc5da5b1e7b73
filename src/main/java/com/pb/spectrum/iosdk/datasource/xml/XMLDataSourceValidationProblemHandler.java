/*
 * Collects stax2 validation problems without throwing, so validation does not stop at the first
 * problem and a caller can check hasProblems and report them all together. Problems accumulate
 * until clearErrorList is called.
 */
package com.pb.spectrum.iosdk.datasource.xml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.stax2.validation.ValidationProblemHandler;
import org.codehaus.stax2.validation.XMLValidationException;
import org.codehaus.stax2.validation.XMLValidationProblem;

public class XMLDataSourceValidationProblemHandler implements ValidationProblemHandler {

	private List<XMLValidationProblem> errorList = new ArrayList<>();
	
	@Override
    public void reportProblem(XMLValidationProblem problem) throws XMLValidationException {
        // Storing the problem without throwing lets reading continue past the problem.
        this.errorList.add(problem);
    }

    public boolean hasProblems(){
        return !this.errorList.isEmpty();
    }
    
    public void clearErrorList(){
        errorList.clear();
    }

    public String buildMessage(){
        if(!this.errorList.isEmpty()){
            StringBuilder reason = new StringBuilder();
            for(Iterator<XMLValidationProblem> iterator = this.errorList.iterator(); iterator.hasNext();){
                XMLValidationProblem problem = iterator.next();
                reason.append(problem.getMessage());
                reason.append("[ Line , Column ] ");
                reason.append(problem.getLocation().getLineNumber()).append(" , ").append(problem.getLocation().getColumnNumber());
                reason.append("\n");
            }
            return reason.toString();
        }else{
            return null;
        }
    }
}
