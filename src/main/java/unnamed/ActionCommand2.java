package unnamed;

/** An action of a session that its {@link ResultCallback4} hears of; the files in the build name only the type. */
public class ActionCommand2 {
}
