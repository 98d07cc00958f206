/*
 * Checks that FunctionExecutor returns the callable's value and logs one FINER record naming the
 * function and its result. It also checks that a checked failure is wrapped and that bad
 * constructor arguments are rejected.
 */
package ci.gouv.dgbf.extension.core.executor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

class FunctionExecutorTest {

	@Test
	void execute() {
		List<LogRecord> records = new ArrayList<>();
		// The record is caught only if the executor logs through the logger named after the class
		// of the object passed first, which here is this test class.
		Logger logger = Logger.getLogger(FunctionExecutorTest.class.getName());
		Handler handler = new Handler() {
			@Override public void publish(LogRecord record) { records.add(record); }
			@Override public void flush() {}
			@Override public void close() {}
		};
		// Without FINER, the level inherited by default would drop the record before it reached
		// the handler.
		logger.setLevel(Level.FINER);
		logger.addHandler(handler);
		try {
			assertEquals(42, new FunctionExecutor<>(this, "somme", () -> 42).execute());
		} finally {
			// Removing the handler in finally stops later logging from adding to records.
			logger.removeHandler(handler);
		}
		assertEquals(1, records.size());
		assertEquals(Level.FINER, records.get(0).getLevel());
		// The parameters are the function name and the result converted to a string.
		assertArrayEquals(new Object[] {"somme", "42"}, records.get(0).getParameters());
	}
	
	@Test
	void failures() {
		IOException cause = new IOException("échec");
		// The IOException must reach the caller as the exact same cause instance.
		FunctionExecutionRuntimeException exception = assertThrows(FunctionExecutionRuntimeException.class, () -> new FunctionExecutor<>(this, "lire", () -> { throw cause; }).execute());
		assertSame(cause, exception.getCause());
		// A null owner, a blank name or a null callable must fail in the constructor, before
		// execute is ever called.
		assertThrows(IllegalArgumentException.class, () -> new FunctionExecutor<>(null, "lire", () -> 1));
		assertThrows(IllegalArgumentException.class, () -> new FunctionExecutor<>(this, " ", () -> 1));
		assertThrows(IllegalArgumentException.class, () -> new FunctionExecutor<Integer>(this, "lire", null));
	}
}
