/*
 * Boots a Weld SE container and prints what TimeHelper's formatting calls return. It then prints
 * the joined message of an exception raised by Thrower, and finally the value computed through a
 * FunctionExecutor.
 */
package ci.gouv.dgbf.extension.core;

import ci.gouv.dgbf.extension.core.executor.FunctionExecutor;
import ci.gouv.dgbf.extension.core.throwable.Thrower;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * Boots a Weld SE container and runs each helper once.
 */
public class Example {

	public static void main(String[] arguments) {
		// try-with-resources shuts the container down when main ends, even if a call throws.
		try (WeldContainer container = new Weld().initialize()) {
			TimeHelper timeHelper = container.select(TimeHelper.class).get();
			System.out.println(timeHelper.format(LocalDateTime.of(2024, 3, 5, 14, 30)));
			System.out.println(timeHelper.formatPeriod(LocalDate.of(2024, 1, 1), LocalDate.of(2024, 12, 31)));
			try {
				// Thrower is expected to raise IllegalArgumentException with the two messages
				// joined by " ; ". Catching it lets main print the message and carry on.
				container.select(Thrower.class).get().doThrow(List.of("Nom obligatoire", "Code obligatoire"), IllegalArgumentException.class, " ; ");
			} catch (IllegalArgumentException exception) {
				System.out.println(exception.getMessage());
			}
			// The callable yields 42, and execute() hands that value back to be printed.
			System.out.println(new FunctionExecutor<>(timeHelper, "somme", () -> 20 + 22).execute());
		}
	}
}
