package unnamed;

/** The client's settings ({@link Flags5}) as those told of their change hear them ({@link StateListener2}). */
public class BaseSettings {
}
