/*
 * Checks that Thrower joins messages with the given separator into an instance of the requested
 * exception class. It also checks that a StringList is accepted as well as a List, that an empty
 * list throws nothing, and that a failed instantiation surfaces as CoreRuntimeException.
 */
package ci.gouv.dgbf.extension.core.throwable;

import static org.junit.jupiter.api.Assertions.*;

import ci.gouv.dgbf.extension.core.CoreRuntimeException;
import ci.gouv.dgbf.extension.core.StringList;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.jupiter.api.Test;

import java.util.EmptyStackException;
import java.util.List;

class ThrowerTest {

	@Test
	void doThrow() {
		try (WeldContainer container = new Weld().initialize()) {
			Thrower thrower = container.select(Thrower.class).get();
			IllegalStateException exception = assertThrows(IllegalStateException.class, () -> thrower.doThrow(List.of("a", "b"), IllegalStateException.class, ", "));
			assertEquals("a, b", exception.getMessage());
			StringList stringList = new StringList();
			stringList.getList().add("c");
			stringList.getList().add("d");
			assertEquals("c;d", assertThrows(IllegalArgumentException.class, () -> thrower.doThrow(stringList, IllegalArgumentException.class, ";")).getMessage());
			// With no messages there is nothing to report, so no exception is thrown.
			assertDoesNotThrow(() -> thrower.doThrow(List.of(), IllegalStateException.class, ", "));
			// EmptyStackException has no public constructor taking a String, so creating it fails.
			assertThrows(CoreRuntimeException.class, () -> thrower.doThrow(List.of("a"), EmptyStackException.class, ", "));
		}
	}
}
