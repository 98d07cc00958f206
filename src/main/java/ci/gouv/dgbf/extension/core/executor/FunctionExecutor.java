/*
 * Runs a Callable on behalf of a named function that belongs to a container object. The result is
 * logged at FINER under a logger named after the container's class and then returned. Any
 * exception from the call goes to handleException, which by default wraps it in
 * FunctionExecutionRuntimeException; subclasses may override it to return another value instead.
 */
package ci.gouv.dgbf.extension.core.executor;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FunctionExecutor<T> {

	protected String name;
	protected Object container;
	protected Callable<T> function;
	
	/**
	 * A null container, a null function, or a null or blank name throws IllegalArgumentException.
	 */
	public FunctionExecutor(Object container,String name, Callable<T> function) {
		if(container == null)
			throw new IllegalArgumentException("Le conteneur de la fonction est obligatoire");
		if(name == null || name.isBlank())
			throw new IllegalArgumentException("Le nom de la fonction est obligatoire");
		if(function == null)
			throw new IllegalArgumentException("La fonction est obligatoire");
		this.container = container;
		this.name = name;
		this.function = function;
	}
	
	public T execute() {
		T result = null;
		try {
			result = function.call();
		} catch (Exception exception) {
			// A value returned by handleException is passed back as is and is not logged.
			return handleException(exception);
		}
		logResult(result);
		return result;
	}
	
	protected T handleException(Exception exception) {
		throw new FunctionExecutionRuntimeException(exception);
	}
	
	protected void logResult(T result) {
		getLogger().log(Level.FINER, "Fonction exécutée. nom={0}, résultat={1}", new Object[] {name, getResultAsLogString(result)});
	}
	
	protected Logger getLogger() {
		return Logger.getLogger(container.getClass().getName());
	}
	
	protected String getResultAsLogString(T result) {
		return String.valueOf(result);
	}
}
