/*
 * Unchecked wrapper that FunctionExecutor throws around any exception raised by the executed
 * function.
 */
package ci.gouv.dgbf.extension.core.executor;

import java.io.Serializable;

public class FunctionExecutionRuntimeException extends RuntimeException implements Serializable {

	public FunctionExecutionRuntimeException(Throwable throwable) {
		super(throwable);
	}
	
}
