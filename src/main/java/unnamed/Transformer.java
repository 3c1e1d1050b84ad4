package unnamed;

/**
 * What a proxy's sign-in method may hand back beside its streams, to wrap the datagrams sent
 * through the proxy; the proxy connection ({@link ConnectionSocket}) only keeps it. None of the
 * sign-in methods of the tree makes one.
 */
public interface Transformer {
}
