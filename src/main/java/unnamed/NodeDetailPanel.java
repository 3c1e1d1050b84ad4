package unnamed;

import java.awt.Component;

/**
 * The panel whose button passes its pointer moves on to the panel's handler
 * ({@code MouseForwarder}); it stands in no file, and the files in the build use only that field.
 */
class NodeDetailPanel {
    Component handler;
}
