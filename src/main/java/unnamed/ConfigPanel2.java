package unnamed;

/** What holds a recent files panel ({@link FileBrowserPanel#getContext}); its callers only keep and hand it on. */
public class ConfigPanel2 {
}
