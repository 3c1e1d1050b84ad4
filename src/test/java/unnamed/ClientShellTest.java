package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Collections;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The desktop client's shell: its start, its fonts and look and feel. */
class ClientShellTest {
    private final LookAndFeel before = UIManager.getLookAndFeel();

    @AfterEach
    void putBackSwingsFontsAndLookAndFeel() throws Exception {
        // on the event thread, where Swing reads and fills its defaults
        SwingUtilities.invokeAndWait(() -> {
            for (Object key : Collections.list(UIManager.getDefaults().keys())) {
                if (UIManager.get(key) instanceof FontUIResource) {
                    UIManager.put(key, null);
                }
            }
            try {
                UIManager.setLookAndFeel(before);
            } catch (javax.swing.UnsupportedLookAndFeelException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    void theFontLoaderGivesTheClientItsFontsInThePlatformFamilyAndItsLookAndFeel() throws Exception {
        SwingUtilities.invokeAndWait(new FontLoader());

        assertEquals("FlatLaf Light", UIManager.getLookAndFeel().getName());
        assertEquals(new Font(SwingUiSetup.appTitle, Font.PLAIN, 12), SwingUiSetup.buttonFont);
        assertEquals(new Font(SwingUiSetup.appTitle, Font.BOLD, 18), SwingUiSetup.smallFont);
        assertEquals(SwingUiSetup.defaultFont, UIManager.getFont("Label.font"));
    }

    @Test
    void theStartShowsTheMainWindowWhereTheSettingsLeftItAndTheSignInSendsTheAccountToTheAccountDialog() throws Exception {
        Rectangle bounds = new Rectangle(30, 40, 500, 300);
        AppContext app = AppContext.getInstance();
        app.getSettings().setBounds(bounds);
        AccountServer server = new AccountServer(0, java.util.Map.of("alice", "secret"));
        String address = Config4.accountServer;
        Config4.accountServer = "http://localhost:" + server.getPort();
        try {
            AppContext.main(new String[0]);
            // the window system reports the new window's place after it is shown
            waitFor(() -> bounds.equals(app.mainFrame.getBounds()));
            assertTrue(app.mainFrame.isShowing() && app.loginFrame.isShowing());
            for (int round = 0; round < 2; round++) {
                // a terminal tab from the start, and again once the last tab is closed
                assertTrue(app.mainFrame.getCurrentDocument() != null);
                SwingUtilities.invokeAndWait(() -> {
                    app.mainFrame.bottomPaneItem.doClick();
                    assertEquals(app.mainFrame.bottomPaneItem.isSelected(), app.mainFrame.bottomPane.isVisible());
                    assertEquals(app.mainFrame.bottomPaneItem.isSelected(), app.getSettings().getPanelSettings().isEnabled());
                    app.mainFrame.bottomPaneItem.doClick();
                    app.mainFrame.closeTabItem.doClick();
                });
                SwingUtilities.invokeAndWait(() -> { });
            }

            SwingUtilities.invokeAndWait(() -> {
                app.loginFrame.userField.setText("alice");
                app.loginFrame.passwordField.setText("wrong");
                app.loginFrame.signInButton.doClick();
            });
            waitFor(() -> "refused".equals(app.loginFrame.messageLabel.getText()));
            assertNull(app.accountDialog.getAccount());
            SwingUtilities.invokeAndWait(() -> {
                app.loginFrame.passwordField.setText("secret");
                app.loginFrame.signInButton.doClick();
            });
            // the sign-in window hides, then hands the account on
            waitFor(() -> "alice".equals(app.accountDialog.getAccount()));
            assertTrue(!app.loginFrame.isShowing());
        } finally {
            Config4.accountServer = address;
            server.stop();
            app.getSettings().setBounds(null);
            SwingUtilities.invokeAndWait(() -> {
                app.loginFrame.dispose();
                app.mainFrame.dispose();
            });
        }
    }

    @Test
    void theMainWindowsMenusOpenTheClientsPagesAndLogAndItsStatusWindowGoesOnEscape() throws Exception {
        AppContext app = AppContext.getInstance();
        MainWindow2 main = app.mainFrame;
        MainWindow2[] window = new MainWindow2[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = new MainWindow2();
            app.mainFrame = window[0];
            window[0].setSize(600, 400);
            window[0].setVisible(true);
            window[0].keysItem.doClick();
            window[0].logItem.doClick();
        });
        try {
            assertTrue(Arrays.stream(window[0].getOwnedWindows())
                    .anyMatch(w -> w.isShowing() && ((javax.swing.JDialog) w).getContentPane() instanceof ItemSlotPanel));
            assertTrue(app.logWindow().isShowing());
            System.out.println("to the log");
            waitFor(() -> app.logWindow().logArea.getText().contains("to the log"));

            SwingUtilities.invokeAndWait(MainWindow2::showStatusWindow);
            assertTrue(window[0].getStatusWindowAlt().isShowing());
            LogPanel log = (LogPanel) window[0].getStatusWindowAlt().getContentPane();
            SwingUtilities.invokeAndWait(log.checkButton::doClick);
            waitFor(() -> log.logArea.getText().startsWith(Config4.accountServer + " "));
            SwingUtilities.invokeAndWait(new HideAndFinish(window[0]));
            assertTrue(!window[0].getStatusWindowAlt().isShowing());
        } finally {
            app.mainFrame = main;
            SwingUtilities.invokeAndWait(() -> {
                app.logWindow().dispose();
                window[0].dispose();
            });
        }
    }

    @Test
    void theUpdaterAsksTheUpdateServerForItsVersionFileWhichItsBlankKeysCannotRead(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        java.nio.file.Files.writeString(new java.io.File(folder, "version.json").toPath(), "{\"\": 300}");
        UpdateServer server = new UpdateServer(0, folder);
        String address = Updater2.downloadUrl;
        Updater2.downloadUrl = "http://localhost:" + server.getPort() + "/";
        try {
            Updater2 updater = new Updater2();
            updater.setDownloader(new RemoteClient());
            Thread check = new Thread(updater::fetchVersionInfo);
            check.setDaemon(true);
            check.start();
            waitFor(() -> updater.getStatusMessage() != null);
            assertTrue(server.requests.get(0).matches("/[a-z0-9]{5}"), server.requests.toString());
            assertTrue(!updater.getVersionLoaded() && updater.getChecking());
        } finally {
            Updater2.downloadUrl = address;
            server.stop();
        }
    }

    @Test
    void theMainWindowsTabsShowTheirDocumentsAndATabDroppedOutsideEveryWindowMovesToANewOne() throws Exception {
        MainWindow2[] window = new MainWindow2[1];
        java.util.List<java.awt.Window> before = Arrays.asList(java.awt.Window.getWindows());
        SwingUtilities.invokeAndWait(() -> {
            window[0] = new MainWindow2();
            window[0].setSize(600, 400);
            window[0].setVisible(true);
            window[0].newTabItem.doClick();
            window[0].newTabItem.doClick();
        });
        try {
            Controller bar = window[0].getTabPanel();
            TrackItem first = bar.getItems().get(0);
            assertTrue(bar.getItems().get(1).getView().getParent() == window[0].documentArea);
            SwingUtilities.invokeAndWait(() -> {
                ItemPanel4 tab = first.getPanel();
                tab.dispatchEvent(new java.awt.event.MouseEvent(tab, java.awt.event.MouseEvent.MOUSE_PRESSED, 0,
                        java.awt.event.InputEvent.BUTTON1_DOWN_MASK, 2, 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
            });
            assertTrue(first.getView().getParent() == window[0].documentArea);
            assertEquals(window[0].getCurrentDocument(), first.getView());

            SwingUtilities.invokeAndWait(() -> {
                window[0].bottomPaneItem.doClick();
                assertEquals(window[0].bottomPaneItem.isSelected(), window[0].bottomPane.isVisible());
                window[0].bottomPaneItem.doClick();
                ItemPanel4 tab = first.getPanel();
                tab.flag = true;
                Controller.getViewState().setMode(ViewState.MODE_OUTSIDE);
                tab.dispatchEvent(new java.awt.event.MouseEvent(tab, java.awt.event.MouseEvent.MOUSE_RELEASED, 0, 0,
                        2, 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
            });
            assertEquals(1, bar.getItems().size());
            MainWindow2 other = (MainWindow2) Arrays.stream(java.awt.Window.getWindows())
                    .filter(w -> w instanceof MainWindow2 && w.isShowing() && !before.contains(w) && w != window[0])
                    .findFirst().orElseThrow();
            assertEquals(first.getView(), other.getCurrentDocument());
            SwingUtilities.invokeAndWait(other::dispose);
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }

    @Test
    void theNotesPanelComesIntoTheSelectedTabsWindowAndItsButtonAddsANamedNoteThatItShows() throws Exception {
        MainWindow2[] window = new MainWindow2[1];
        NoteTreePanel notes = AppContext.getInstance().getNotesPanel();
        SwingUtilities.invokeAndWait(() -> {
            window[0] = new MainWindow2();
            window[0].setVisible(true);
            window[0].newTabItem.doClick();
        });
        try {
            assertTrue(notes.getParent() == window[0].notesSlot);
            Thread answer = new Thread(() -> {
                try {
                    javax.swing.JOptionPane pane = shownOptionPane();
                    SwingUtilities.invokeAndWait(() -> {
                        pane.setInputValue(" plan ");
                        pane.setValue(javax.swing.JOptionPane.OK_OPTION);
                    });
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            answer.start();
            SwingUtilities.invokeAndWait(() -> new OwnerActionListener2(notes).actionPerformed(null));
            answer.join();
            assertEquals("plan", notes.getSelectedNode().getName());
            assertTrue(notes.getSelectedNode().getView().getParent() == notes.notePlace);

            SwingUtilities.invokeAndWait(window[0].notesSlot::update);
            assertNull(notes.getParent());
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }

    @Test
    void theCommandBarSendsItsCommandAndItsTabOffersTheCommandsKeptForTheWordAfterAPipe() throws Exception {
        Flags5 settings = AppContext.getInstance().getSettings();
        ItemHistory kept = settings.getCommandHistory();
        settings.setCommandHistory(new ItemHistory());
        com.Document2 document = new com.Document2(new com.Editor(80, 24, 1000));
        StringBuilder sent = new StringBuilder();
        document.getEditor().getTerminal().handleError(new com.DataSink() {
            @Override
            public void writeBytes(byte[] data) {
            }

            @Override
            public void writeText(String text) {
                sent.append(text);
            }
        });
        com.ActionTarget4[] bar = new com.ActionTarget4[1];
        javax.swing.JFrame frame = new javax.swing.JFrame();
        SwingUtilities.invokeAndWait(() -> {
            bar[0] = new com.ActionTarget4(document);
            frame.add(bar[0].getPanel());
            frame.setSize(400, 60);
            frame.setVisible(true);
        });
        TreeView field = bar[0].getPanel().getField();
        AutoCompletePanel popup = bar[0].getAutoComplete();
        try {
            for (String command : new String[] {"git status", "grep x"}) {
                SwingUtilities.invokeAndWait(() -> {
                    field.setText(command);
                    press(field, java.awt.event.KeyEvent.VK_ENTER);
                });
            }
            assertEquals("git status\rgrep x\r", sent.toString());
            // the popup hides when its window loses the focus: the frame has it first
            waitFor(frame::isFocused);
            SwingUtilities.invokeAndWait(() -> {
                field.setText("ls | g");
                press(field, java.awt.event.KeyEvent.VK_TAB);
            });
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(popup.isVisible());
            assertEquals(Arrays.asList("git", "grep"), Arrays.asList(popup.listModel.getElementAt(0).getTitle(), popup.listModel.getElementAt(1).getTitle()));
            SwingUtilities.invokeAndWait(() -> popup.openItem(popup.listModel.getElementAt(1)));
            assertEquals("ls | grep", field.getText());
            // in the table's loading mode, down on the last row keeps it chosen
            SwingUtilities.invokeAndWait(() -> {
                popup.setReversed(false);
                popup.setLoading(true);
                popup.refreshItems();
                popup.table.setRowSelectionInterval(1, 1);
                popup.selectNext();
            });
            assertEquals(1, popup.table.getSelectedRow());
            // once the closed popup has let go of its parts, its host with them, a Tab offers nothing
            SwingUtilities.invokeAndWait(() -> {
                popup.setReversed(true);
                popup.releaseResources();
                field.setText("ls | g");
                press(field, java.awt.event.KeyEvent.VK_TAB);
            });
            assertEquals(0, popup.listModel.getSize());
        } finally {
            settings.setCommandHistory(kept);
            SwingUtilities.invokeAndWait(() -> {
                popup.disposeDialog();
                frame.dispose();
            });
        }
    }

    private static void press(java.awt.Component component, int key) {
        for (java.awt.event.KeyListener listener : component.getKeyListeners()) {
            listener.keyPressed(new java.awt.event.KeyEvent(component, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, key, java.awt.event.KeyEvent.CHAR_UNDEFINED));
        }
    }

    @Test
    void theSessionsPopupListsTheSavedSessionsWhoseNameHoldsItsSearch(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        String directory = Config4.defaultDirectory;
        Config4.defaultDirectory = folder.getPath();
        new java.io.File(folder, "work").mkdir();
        for (String name : new String[] {"work/db.session", "web.session", "settings.xml"}) {
            java.nio.file.Files.writeString(new java.io.File(folder, name).toPath(), "{}");
        }
        MainWindow2[] window = new MainWindow2[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                window[0] = new MainWindow2();
                window[0].setVisible(true);
                window[0].sessionsItem.doClick();
            });
            SwingUtilities.invokeAndWait(() -> { });
            EntryPanelModel tree = window[0].sessionsPopup.content.tree;
            assertEquals(Arrays.asList("[" + folder.getName() + ", web.session]", "[" + folder.getName() + ", work]"), rows(tree));
            SwingUtilities.invokeAndWait(() -> window[0].sessionsPopup.content.searchField.setText("DB"));
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(Arrays.asList("[" + folder.getName() + ", work]", "[" + folder.getName() + ", work, db.session]"), rows(tree));
            assertTrue(!window[0].sessionsPopup.content.searching);
        } finally {
            Config4.defaultDirectory = directory;
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }

    @Test
    void aSavedSessionsMenuOpensItsWindowOnceOpensItInANewTabAndRenamesIt(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        String directory = Config4.defaultDirectory;
        Config4.defaultDirectory = folder.getPath();
        java.io.File file = new java.io.File(folder, "db.session");
        java.nio.file.Files.writeString(file.toPath(), "{}");
        MainWindow2[] window = new MainWindow2[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                window[0] = new MainWindow2();
                window[0].setVisible(true);
                window[0].sessionsItem.doClick();
            });
            SwingUtilities.invokeAndWait(() -> { });
            EntryPanelModel tree = window[0].sessionsPopup.content.tree;
            javax.swing.tree.DefaultMutableTreeNode node = (javax.swing.tree.DefaultMutableTreeNode) tree.getPathForRow(0).getLastPathComponent();
            NodePopupMenu menu = new NodePopupMenu(tree, node, window[0].sessionsPopup, false, false);
            SwingUtilities.invokeAndWait(() -> {
                new OpenFileListener(menu).actionPerformed(null);
                new OpenFileListener(menu).actionPerformed(null);
            });
            java.util.List<SessionWindow> opened = Arrays.stream(java.awt.Window.getWindows())
                    .filter(w -> w instanceof SessionWindow && w.isShowing()).map(w -> (SessionWindow) w).collect(java.util.stream.Collectors.toList());
            assertEquals(1, opened.size());
            assertEquals("db.session", opened.get(0).getTitle());
            SwingUtilities.invokeAndWait(() -> {
                opened.get(0).connection.nameField.setText("db");
                opened.get(0).save();
                opened.get(0).dispose();
                new PlaybackActionListener(menu).actionPerformed(null);
            });
            assertTrue(!"{}".equals(java.nio.file.Files.readString(file.toPath())));
            assertEquals(file.getPath(), window[0].getCurrentDocument().getName4().getFilePath());

            SwingUtilities.invokeAndWait(() -> {
                tree.setSelectionRow(0);
                new EditStartListener(menu).actionPerformed(null);
                ((NodeNameEditor) tree.getCellEditor()).input.setText("prod");
                tree.stopEditing();
            });
            assertEquals("prod", AppContext.getInstance().getProfiles().getProfile(file.getPath()).getDisplayName());
        } finally {
            Config4.defaultDirectory = directory;
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }

    @Test
    void closingASettingsPageWritesTheClientsSettings(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        String directory = Config4.defaultDirectory;
        Config4.defaultDirectory = folder.getPath();
        MainWindow2[] window = new MainWindow2[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                window[0] = new MainWindow2();
                window[0].keysItem.doClick();
            });
            assertTrue(!AppContext.settingsFile().exists());
            SwingUtilities.invokeAndWait(() -> Arrays.stream(window[0].getOwnedWindows()).filter(java.awt.Window::isShowing).forEach(java.awt.Window::dispose));
            waitFor(() -> AppContext.settingsFile().exists());
        } finally {
            Config4.defaultDirectory = directory;
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }

    @Test
    void theNotesPanelsResetButtonTurnsTheOptionOffInTheSettingsAndTheBox(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        String directory = Config4.defaultDirectory;
        Config4.defaultDirectory = folder.getPath();
        try {
            NoteTreePanel notes = AppContext.getInstance().getNotesPanel();
            AppContext.getInstance().getSettings().setOptionEnabled(true);
            SwingUtilities.invokeAndWait(() -> {
                notes.checkBox.setSelected(true);
                new ResetActionListener(notes).actionPerformed(null);
            });
            assertTrue(!AppContext.getInstance().getSettings().isOptionEnabled());
            assertTrue(!notes.checkBox.isSelected());
            assertTrue(AppContext.settingsFile().exists());
        } finally {
            Config4.defaultDirectory = directory;
        }
    }

    @Test
    void aQuickCommandAddedToAFolderIsKeptShownAndMovesToAnotherFolderByItsMenu(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        String directory = Config4.defaultDirectory;
        Config4.defaultDirectory = folder.getPath();
        try {
            SwingUtilities.invokeAndWait(() -> {
                Flags5 settings = AppContext.getInstance().getSettings();
                ItemList3 first = new ItemList3();
                first.setName("first");
                ItemList3 second = new ItemList3();
                second.setName("second");
                settings.getCategories().add(first);
                settings.getCategories().add(second);
                NoteTreePanel host = new NoteTreePanel();
                NodeListPanel bar = host.findNode(first.getId());
                bar.addEntry("list", "ls -l", true);
                assertEquals("ls -l", first.getItems().get(0).getText());
                assertEquals("ls -l", host.preview.getText());
                bar.getTree().select(bar.getTree().getItems().get(0));
                new ResultLookupListener(bar, "second").actionPerformed(null);
                assertTrue(first.getItems().isEmpty() && bar.getTree().getItems().isEmpty());
                assertEquals("list", second.getItems().get(0).getTitle());
                assertEquals(1, host.findNode(second.getId()).getTree().getItems().size());
                settings.getCategories().remove(first);
                settings.getCategories().remove(second);
            });
        } finally {
            Config4.defaultDirectory = directory;
        }
    }

    @Test
    void theHostListShowsItsHostsADoubleClickChoosesOneAndItsButtonRemovesTheSelectedOnceConfirmed() throws Exception {
        java.util.ArrayList<ItemRecord> hosts = new java.util.ArrayList<>();
        for (String name : new String[] { "alpha", "beta" }) {
            ItemRecord host = new ItemRecord();
            host.setName(name);
            host.setContent(new DataSource());
            hosts.add(host);
        }
        EntryListPanel[] panel = new EntryListPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = new EntryListPanel(hosts);
            panel[0].table.setSize(400, 200);
            ProgressBarLabel shown = (ProgressBarLabel) panel[0].table.prepareRenderer(panel[0].table.getCellRenderer(1, 1), 1, 1);
            assertEquals("beta", shown.getText());
            java.awt.Rectangle cell = panel[0].table.getCellRect(1, 1, false);
            for (java.awt.event.MouseListener mouse : panel[0].table.getMouseListeners()) {
                mouse.mouseReleased(new java.awt.event.MouseEvent(panel[0].table, java.awt.event.MouseEvent.MOUSE_RELEASED, 0, 0,
                        cell.x + 2, cell.y + 2, 2, false, java.awt.event.MouseEvent.BUTTON1));
            }
            assertEquals("beta", panel[0].listModel.getCurrentName());
            panel[0].table.setRowSelectionInterval(1, 1);
        });
        Runnable confirm = () -> {
            try {
                javax.swing.JOptionPane pane = shownOptionPane();
                SwingUtilities.invokeLater(() -> pane.setValue(javax.swing.JOptionPane.YES_OPTION));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        Thread yes = new Thread(confirm);
        yes.start();
        SwingUtilities.invokeAndWait(() -> panel[0].removeButton.doClick());
        yes.join();
        assertEquals(1, hosts.size());
        assertEquals("alpha", hosts.get(0).getName());
        assertEquals("", panel[0].listModel.getCurrentName());
        // with no row selected the button does nothing; the first row goes as the others do
        SwingUtilities.invokeAndWait(() -> {
            panel[0].table.clearSelection();
            panel[0].removeButton.doClick();
            panel[0].table.setRowSelectionInterval(0, 0);
        });
        assertEquals(1, hosts.size());
        yes = new Thread(confirm);
        yes.start();
        SwingUtilities.invokeAndWait(() -> panel[0].removeButton.doClick());
        yes.join();
        assertEquals(0, hosts.size());
    }

    @Test
    void theSelectedDocumentPausesIntoAWindowOfItsOwnAndComesBackAsThatWindowCloses() throws Exception {
        MainWindow2[] window = new MainWindow2[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                window[0] = new MainWindow2();
                window[0].setVisible(true);
                window[0].newTabItem.doClick();
                window[0].pauseItem.doClick();
            });
            com.Document2 document = window[0].getCurrentDocument();
            assertTrue(window[0].pauseWindow.isShowing() && document.getParent() == window[0].pausePanel);
            assertEquals(AppContext.getInstance().getThemes().getCurrent().getBackgroundColor(), window[0].pausePanel.getBackground());
            SwingUtilities.invokeAndWait(() -> window[0].pauseWindow.dispatchEvent(
                    new java.awt.event.WindowEvent(window[0].pauseWindow, java.awt.event.WindowEvent.WINDOW_CLOSING)));
            assertTrue(!window[0].pauseWindow.isShowing() && document.getParent() == window[0].documentArea);
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }

    @Test
    void aServerKeptInTheServersListIsSelectedThereAndItsCheckLooksItsHostUp(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        String directory = Config4.defaultDirectory;
        Config4.defaultDirectory = folder.getPath();
        java.util.List<ServerConfig> servers = AppContext.getInstance().getResultStore().getEntries();
        javax.swing.JFrame frame = new javax.swing.JFrame();
        ResultsPanel[] panel = new ResultsPanel[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                panel[0] = new ResultsPanel();
                frame.add(panel[0]);
                frame.pack();
                frame.setVisible(true);
                ConnectionEditDialog dialog = new ConnectionEditDialog(panel[0], null, false);
                dialog.nameField.setText(" box ");
                dialog.hostField.setText("localhost");
                dialog.userField.setText("me");
                dialog.okButton.doClick();
            });
            assertEquals("box", servers.get(servers.size() - 1).getName());
            assertEquals(panel[0].model.getRowCount() - 1, panel[0].table.getSelectedRow());
            assertTrue(AppContext.settingsFile().exists());

            SwingUtilities.invokeAndWait(() -> new CheckActionTwo(panel[0]).actionPerformed(null));
            javax.swing.JOptionPane answer = shownOptionPane();
            SwingUtilities.invokeAndWait(() -> {
                assertEquals(java.net.InetAddress.getLoopbackAddress().getHostAddress(), answer.getMessage());
                SwingUtilities.getWindowAncestor(answer).dispose();
            });
        } finally {
            servers.removeIf(server -> server.getName().equals("box"));
            Config4.defaultDirectory = directory;
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    private static java.util.List<String> rows(javax.swing.JTree tree) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int row = 0; row < tree.getRowCount(); row++) {
            rows.add(tree.getPathForRow(row).toString());
        }
        return rows;
    }

    @Test
    void theLicenceServerRefusesTheKeyThatTheLicenceDialogSendsSoTheLicenceStaysInvalid() throws Exception {
        AccountServer server = new AccountServer(0, java.util.Map.of());
        String address = Config4.accountServer;
        Config4.accountServer = "http://localhost:" + server.getPort();
        License license = new License();
        LicenseDialog[] dialog = new LicenseDialog[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                dialog[0] = new LicenseDialog(null, license);
                dialog[0].keyField.setText("ABCD-EFGH");
                dialog[0].activateButton.doClick();
            });
            waitFor(() -> "refused".equals(dialog[0].messageLabel.getText()));
            assertTrue(!license.isValid());
        } finally {
            Config4.accountServer = address;
            server.stop();
            SwingUtilities.invokeAndWait(() -> dialog[0].dispose());
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        com.EventThreadWait.until(5000, condition);
    }

    @Test
    void theCharsetPageShowsAProfilesCharsetAndPutsItBack() throws Exception {
        ProfileSettings2 shown = new ProfileSettings2();
        shown.setFormat("ISO-8859-1");
        ProfileSettings2 saved = new ProfileSettings2();

        SwingUtilities.invokeAndWait(() -> {
            CharsetSettingsPanel page = new CharsetSettingsPanel();
            page.load(shown);
            page.save(saved);
        });

        assertEquals("ISO-8859-1", saved.getFormat());
    }

    @Test
    void aDoubleClickOnAKeyBindingTakesTheNextKeyPressedAndTheClientKeepsIt(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        String home = Config4.defaultDirectory;
        Config4.defaultDirectory = folder.getPath();
        KeyBinding binding = AppContext.getInstance().getSettings().getBinding(Language.keyO);
        javax.swing.KeyStroke before = binding.getKeyStroke();
        try {
            ItemSlotPanel[] page = new ItemSlotPanel[1];
            javax.swing.JTable[] table = new javax.swing.JTable[1];
            SwingUtilities.invokeAndWait(() -> {
                page[0] = new ItemSlotPanel();
                table[0] = (javax.swing.JTable) ((javax.swing.JScrollPane) page[0].getComponent(0)).getViewport().getView();
            });
            int row = -1;
            for (int r = 0; r < table[0].getRowCount(); r++) {
                if (table[0].getValueAt(r, 0) == binding) {
                    row = r;
                }
            }
            java.awt.Rectangle cell = table[0].getCellRect(row, 0, true);
            java.awt.event.MouseEvent click = new java.awt.event.MouseEvent(table[0], java.awt.event.MouseEvent.MOUSE_RELEASED, 0, 0,
                    cell.x + 2, cell.y + 2, 2, false, java.awt.event.MouseEvent.BUTTON1);
            SwingUtilities.invokeLater(() -> table[0].dispatchEvent(click));
            javax.swing.JDialog[] dialog = new javax.swing.JDialog[1];
            waitFor(() -> (dialog[0] = (javax.swing.JDialog) Arrays.stream(java.awt.Window.getWindows())
                    .filter(w -> w instanceof javax.swing.JDialog && w.isShowing()).findFirst().orElse(null)) != null);
            javax.swing.JDialog asking = dialog[0];
            int modifiers = java.awt.event.InputEvent.CTRL_DOWN_MASK | java.awt.event.InputEvent.SHIFT_DOWN_MASK;
            SwingUtilities.invokeAndWait(() -> asking.dispatchEvent(new java.awt.event.KeyEvent(asking,
                    java.awt.event.KeyEvent.KEY_PRESSED, 0, modifiers, java.awt.event.KeyEvent.VK_K, 'k')));

            javax.swing.KeyStroke ctrlShiftK = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_K, modifiers);
            assertEquals(ctrlShiftK, binding.getKeyStroke());
            assertEquals(false, asking.isDisplayable());
            assertEquals(ShortcutKeys.buildKeyText(ctrlShiftK),
                    ((javax.swing.JLabel) table[0].prepareRenderer(table[0].getCellRenderer(row, 0), row, 0)).getText());
            assertEquals(true, new java.io.File(folder, "settings.xml").isFile());
        } finally {
            AppContext.getInstance().getSettings().applyKeyStroke(Language.keyO, before);
            Config4.defaultDirectory = home;
        }
    }

    @Test
    void theInstallWindowsOptionsTurnAFreshInstallOffLeavingTheUpdate() throws Exception {
        UpdaterFrame[] frame = new UpdaterFrame[1];
        String installer = Updater2.installerPath;
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new UpdaterFrame();
            frame[0].optionsButton.doClick();
        });
        EditDialog2 options = (EditDialog2) Arrays.stream(frame[0].frame.getOwnedWindows()).filter(java.awt.Window::isShowing).findFirst().orElseThrow();
        try {
            SwingUtilities.invokeAndWait(() -> {
                options.installBox.setSelected(false);
                options.pathField.setText(" /opt/installer ");
                options.okButton.doClick();
            });
            waitFor(() -> !frame[0].installRadio.isEnabled());
            assertTrue(frame[0].updateRadio.isSelected());
            assertEquals("/opt/installer", Updater2.installerPath);
        } finally {
            Updater2.installerPath = installer;
            SwingUtilities.invokeAndWait(frame[0].frame::dispose);
        }
    }

    @Test
    void theLogWindowShowsWhatIsPrintedToItsStreamAndKeepsItsLastThousandLines() throws Exception {
        LogWindow[] window = new LogWindow[1];
        SwingUtilities.invokeAndWait(() -> window[0] = new LogWindow(new UpdaterFrame()));
        java.io.ByteArrayOutputStream copy = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = new ListeningPrintStream(copy, window[0]);
        out.println("hello");
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("hello" + System.lineSeparator(), window[0].logArea.getText());
        assertEquals(window[0].logArea.getText(), copy.toString());

        for (int i = 0; i < 1005; i++) {
            out.println("line " + i);
        }
        SwingUtilities.invokeAndWait(() -> { });
        String[] lines = window[0].logArea.getText().split(System.lineSeparator());
        assertEquals("line 6", lines[0]);
        assertEquals("line 1004", lines[lines.length - 1]);
        SwingUtilities.invokeAndWait(() -> window[0].dispose());
    }

    @Test
    void theMailPageKeepsTheAccountWithTheSettingsAndItsTestStopsAtTheBlankMailProtocol(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        String home = Config4.defaultDirectory;
        Config4.defaultDirectory = folder.getPath();
        MainFrame4[] window = new MainFrame4[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                window[0] = new MainFrame4();
                MailSettingsPanel page = window[0].getSidebar();
                page.serverField.setText(" me@example.org ");
                page.portField.setText("2525");
                page.timeoutField.setText("30");
                buttonOf(page, RunListener.class).doClick();
            });
            assertEquals("me@example.org", AppContext.getInstance().getProfile().getName());
            try (java.beans.XMLDecoder saved = new java.beans.XMLDecoder(new java.io.FileInputStream(new java.io.File(folder, "settings.xml")))) {
                Profile kept = ((Flags5) saved.readObject()).getProfile();
                assertEquals("me@example.org 2525 30", kept.getName() + " " + kept.getPort() + " " + kept.getLevel());
            }

            SwingUtilities.invokeAndWait(() -> window[0].getSidebar().sendTestButton.doClick());
            waitFor(() -> window[0].getContentPanel().logArea.getText().contains("NoSuchProviderException"));
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
            AppContext.getInstance().getSettings().setProfile(new Profile());
            Config4.defaultDirectory = home;
        }
    }

    private static javax.swing.JButton buttonOf(java.awt.Container parent, Class<?> listener) {
        for (java.awt.Component child : parent.getComponents()) {
            if (child instanceof javax.swing.JButton && listener.isInstance(((javax.swing.JButton) child).getActionListeners()[0])) {
                return (javax.swing.JButton) child;
            }
            if (child instanceof java.awt.Container && buttonOf((java.awt.Container) child, listener) != null) {
                return buttonOf((java.awt.Container) child, listener);
            }
        }
        return null;
    }

    @Test
    void theBackgroundPageMakesAnOpenedImageTheBackgroundAndShowsItsPath(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        String home = Config4.defaultDirectory;
        Config4.defaultDirectory = folder.getPath();
        java.io.File image = new java.io.File(folder, "sky.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
        String comment = AppContext.getInstance().getSettings().getComment();
        try {
            PathSettingsPanel[] page = new PathSettingsPanel[1];
            SwingUtilities.invokeAndWait(() -> {
                page[0] = new PathSettingsPanel();
                page[0].openFile(image.getPath());
            });
            assertEquals(image.getPath(), AppContext.getInstance().getSettings().getComment());
            assertEquals(image.getPath(), page[0].pathField.getText());
        } finally {
            AppContext.getInstance().getSettings().setComment(comment);
            Config4.defaultDirectory = home;
        }
    }

    @Test
    void theFontPageMakesTheClientsFontTheSizeChosenAndKeepsIt(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        String home = Config4.defaultDirectory;
        Config4.defaultDirectory = folder.getPath();
        Flags5 settings = AppContext.getInstance().getSettings();
        String name = settings.getFontName();
        int size = settings.getFontSize();
        Font font = SwingUiSetup.defaultFont;
        try {
            settings.setFontName("Serif");
            SwingUtilities.invokeAndWait(() -> new FontPanel().sizeCombo.setSelectedItem("20"));
            assertEquals(java.util.List.of("Serif", 20), java.util.List.of(settings.getFontName(), settings.getFontSize()));
            assertEquals(20, SwingUiSetup.defaultFont.getSize());
        } finally {
            settings.setFontName(name);
            settings.setFontSize(size);
            SwingUiSetup.defaultFont = font;
            Config4.defaultDirectory = home;
        }
    }

    @Test
    void anOverlayPanelLaysItsOverlayOverThePartOfItsContentThatTheLocatorFinds() throws Exception {
        class Rows extends javax.swing.JPanel implements ComponentLocator {
            final javax.swing.JButton button = new javax.swing.JButton("x");

            public java.awt.Rectangle getBoundsAt(java.awt.Point point) {
                return new java.awt.Rectangle(0, 20, getWidth(), 20);
            }

            public java.awt.Component getComponent() {
                return button;
            }
        }
        SwingUtilities.invokeAndWait(() -> {
            Rows rows = new Rows();
            OverlayPanel panel = new OverlayPanel();
            panel.setContent(rows, rows.button);
            panel.setSize(200, 100);
            panel.doLayout();
            panel.updateOverlayBounds();
            panel.doLayout();
            assertEquals(new Rectangle(0, 0, 200, 100), rows.getBounds());
            assertEquals(new Rectangle(0, 20, 200, 20), rows.button.getBounds());
        });
    }

    @Test
    void theQuickConnectBoxOpensATabForTheHostTypedAndKeepsItFirstInItsSavedHistory(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        String home = Config4.defaultDirectory;
        Config4.defaultDirectory = folder.getPath();
        AppContext app = AppContext.getInstance();
        MainWindow2 main = app.mainFrame;
        RecentList hosts = app.getSettings().getBackupItems();
        MainWindow2[] window = new MainWindow2[1];
        try {
            app.getSettings().setBackupItems(new RecentList());
            app.getSettings().getBackupItems().add("old.example");
            SwingUtilities.invokeAndWait(() -> {
                window[0] = new MainWindow2();
                app.mainFrame = window[0];
                SearchBox box = new SearchBox();
                assertEquals(1, box.popupMenu.getComponentCount());
                box.inputField.setText("host.example");
                box.inputField.postActionEvent();
            });
            assertEquals("host.example", window[0].getTabPanel().getSelectedItem().getName());
            assertEquals(java.util.List.of("host.example", "old.example"), app.getSettings().getBackupItems().getItems());
            assertTrue(new String(java.nio.file.Files.readAllBytes(AppContext.settingsFile().toPath())).contains("host.example"));
        } finally {
            app.mainFrame = main;
            app.getSettings().setBackupItems(hosts);
            Config4.defaultDirectory = home;
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }

    @Test
    void aClickOnAContextListsRowOpensItsRecordOnceInTheSidePanelAndItsMenuCopiesWhatTheRecordHolds() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            SessionPanel2 session = new SessionPanel2(new SessionController(null));
            Settings owner = new Settings();
            ConfigEntry3 record = new ConfigEntry3(7, "ssh", "", owner);
            java.util.ArrayList<Row> rows = new java.util.ArrayList<>(java.util.List.of(new Row("ssh", "", 2, 40L, 0.5f, record)));
            session.list.load(rows, session.getState());
            session.list.table.setSize(300, 200);
            java.awt.Rectangle cell = session.list.table.getCellRect(0, 0, true);
            for (int i = 0; i < 2; i++) {
                for (java.awt.event.MouseListener l : session.list.table.getMouseListeners()) {
                    l.mousePressed(new java.awt.event.MouseEvent(session.list.table, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0,
                            cell.x + 1, cell.y + 1, 1, false, java.awt.event.MouseEvent.BUTTON1));
                }
            }
            assertEquals(1, session.getInfo().getList().getItems().size());
            assertEquals(record, ((RecordDetailPanel) session.getInfo().findItem(7).getView()).getRecord());
            assertEquals(7, session.list.lastRow);
        });
    }

    @Test
    void aResultPanelOpensAResultsEntriesInATabFoundByItsSummaryAndKeepsTheSelectedEntryAsTheyAreRead() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            SessionPanel3 session = new SessionPanel3("", new DataSource());
            Settings result = new Settings();
            result.summary = "a";
            result.count = Settings.LARGE_GAP;
            result.items.add(new ItemProperties("1", "one"));
            result.items.add(new ItemProperties("2", "two"));
            EntryListPanel2 entries = session.content.createItem(result);
            entries.refresh(result);
            entries.table.getSelectionModel().setSelectionInterval(1, 1);
            result.items.add(0, new ItemProperties("0", "zero"));
            entries.refresh(result);
            assertEquals(2, entries.table.getSelectedRow());
            assertEquals(entries, session.content.findItem("a").getView());
            assertEquals(entries, session.content.getList().getFooter().getComponent(0));
        });
    }

    @Test
    void theMasterPasswordSeedsTheSavedPasswordsKeyAndTheSavedSessionsAreReadAgain() throws Exception {
        long seed = AppContext.keySeed;
        ProfileSettings2 before = AppContext.getInstance().getProfiles().getProfile("none.session");
        PasswordDialog2[] dialog = new PasswordDialog2[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                dialog[0] = new PasswordDialog2(null);
                dialog[0].passwordField.setText("Secret12");
            });
            SwingUtilities.invokeLater(() -> dialog[0].submit());
            dismissMessage();
            waitFor(() -> dialog[0].passwordField.getPassword().length == 0);
            assertTrue(AppContext.keySeed != seed);
            assertTrue(before != AppContext.getInstance().getProfiles().getProfile("none.session"));
        } finally {
            AppContext.keySeed = seed;
        }
    }

    @Test
    void aSessionsPasswordDialogHandsTheSessionItsPasswordOnEnterAndKeepsItsEncryptedFormWithTheSession() throws Exception {
        ProfileSettings2 account = new ProfileSettings2();
        String[] token = new String[1];
        com.Session2 session = (com.Session2) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { com.Session2.class }, (proxy, method, args) -> {
                    if (method.getName().equals("setToken")) {
                        token[0] = (String) args[0];
                    }
                    return null;
                });
        PasswordDialog[] dialog = new PasswordDialog[1];
        SwingUtilities.invokeLater(() -> dialog[0] = new PasswordDialog(null, account, session, 0));
        waitFor(() -> Arrays.stream(java.awt.Window.getWindows()).anyMatch(w -> w instanceof PasswordDialog && w.isShowing()));
        SwingUtilities.invokeAndWait(() -> {
            PasswordDialog shown = (PasswordDialog) Arrays.stream(java.awt.Window.getWindows())
                    .filter(w -> w instanceof PasswordDialog && w.isShowing()).findFirst().orElseThrow();
            shown.passwordField.setText("Secret12");
            for (java.awt.event.KeyListener l : shown.passwordField.getKeyListeners()) {
                l.keyPressed(new java.awt.event.KeyEvent(shown.passwordField, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0,
                        java.awt.event.KeyEvent.VK_ENTER, '\n'));
            }
        });
        waitFor(() -> dialog[0] != null);
        assertEquals(false, dialog[0].isVisible());
        assertEquals(dialog[0].getPassword(), account.getNote());
        assertEquals(true, token[0] != null);
    }

    @Test
    void theMasterPasswordChangeStoresTheDigestOfANewPasswordOnTheAccountServerOnlyWhereItKeepsTheRules() throws Exception {
        AccountServer server = new AccountServer(0, java.util.Map.of());
        String address = Config4.accountServer;
        Config4.accountServer = "http://localhost:" + server.getPort();
        PasswordChangeDialog[] dialog = new PasswordChangeDialog[1];
        try {
            SwingUtilities.invokeAndWait(() -> dialog[0] = new PasswordChangeDialog(null));
            for (String[] refused : new String[][] { { "Secret12", "Secret13" }, { "Sec12", "Sec12" }, { "secret12", "secret12" },
                    { "SECRET12", "SECRET12" }, { "Secretab", "Secretab" } }) {
                submitAndDismiss(dialog[0], refused[0], refused[1]);
                assertNull(request(server, null));
            }
            submitAndDismiss(dialog[0], "Secret12", "Secret12");
            waitFor(() -> dialog[0].newPassword.getPassword().length == 0);
            assertTrue(Arrays.equals(org.apache.commons.codec.digest.DigestUtils.sha256("Secret12"), request(server, null)));
        } finally {
            Config4.accountServer = address;
            server.stop();
            SwingUtilities.invokeAndWait(() -> dialog[0].dispose());
        }
    }

    @Test
    void theAccountServerLinkConnectsThenHasTheStoredPasswordAtMostEvery30Seconds() throws Exception {
        AccountServer server = new AccountServer(0, java.util.Map.of());
        String address = Config4.accountServer;
        Config4.accountServer = "http://localhost:" + server.getPort();
        Profile profile = AppContext.getInstance().getProfile();
        long polled = profile.getLastPollTime();
        Connector connector = new Connector();
        Thread retry = new Thread(new RetryTask2(connector));
        try {
            request(server, new byte[] { 1, 2 });
            retry.start();
            waitFor(connector::isConnected);
            // the poll is a background task, which syncs through the event thread
            for (int i = 0; i < 100 && !Arrays.equals(new byte[] { 1, 2 }, connector.stored); i++) {
                Thread.sleep(i == 0 ? 0 : 50);
                profile.setLastPollTime(0);
                new PollTask2(connector).run();
            }
            assertTrue(Arrays.equals(new byte[] { 1, 2 }, connector.stored));
            assertTrue(System.currentTimeMillis() - profile.getLastPollTime() < 5000);
            request(server, new byte[] { 3 });
            new PollTask2(connector).run();
            assertTrue(Arrays.equals(new byte[] { 1, 2 }, connector.stored));
        } finally {
            retry.interrupt();
            profile.setLastPollTime(polled);
            Config4.accountServer = address;
            server.stop();
        }
    }

    private static void submitAndDismiss(PasswordChangeDialog dialog, String password, String confirmation) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            dialog.newPassword.setText(password);
            dialog.confirmPassword.setText(confirmation);
        });
        SwingUtilities.invokeLater(dialog::submit);
        dismissMessage();
    }

    /** Waits for a message dialog to show, then closes every dialog shown (the dialogs under test are never shown). */
    private static void dismissMessage() throws Exception {
        shownOptionPane();
        SwingUtilities.invokeAndWait(() -> Arrays.stream(java.awt.Window.getWindows())
                .filter(w -> w.isShowing() && w instanceof javax.swing.JDialog).forEach(java.awt.Window::dispose));
    }

    /** Waits for a message or question dialog to show, and gives its option pane. */
    private static javax.swing.JOptionPane shownOptionPane() throws Exception {
        javax.swing.JOptionPane[] pane = new javax.swing.JOptionPane[1];
        waitFor(() -> (pane[0] = Arrays.stream(java.awt.Window.getWindows())
                .filter(w -> w.isShowing() && w instanceof javax.swing.JDialog)
                .map(w -> ((javax.swing.JDialog) w).getContentPane())
                .filter(content -> content.getComponentCount() > 0 && content.getComponent(0) instanceof javax.swing.JOptionPane)
                .map(content -> (javax.swing.JOptionPane) content.getComponent(0)).findFirst().orElse(null)) != null);
        return pane[0];
    }

    /** Posts the body to the stand-in's stored password (where one is given), then gives what it keeps, or null. */
    @Test
    void theSyncStoresTheClientsQuickCommandFoldersOnTheAccountServer(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        AccountServer server = new AccountServer(0, java.util.Map.of());
        String address = Config4.accountServer;
        String directory = Config4.defaultDirectory;
        Config4.accountServer = "http://localhost:" + server.getPort();
        Config4.defaultDirectory = folder.getPath();
        ItemList3 commands = new ItemList3();
        commands.setName("ops");
        AppContext.getInstance().getSettings().getCategories().add(commands);
        try {
            new Connector().syncCommands();
            java.net.URL url = new java.net.URL(Config4.accountServer + "/commands");
            String kept = new String(url.openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertEquals(AppContext.getInstance().getSettings().getCategories().size(), ((com.JsonArray) com.JsonParser.parse(kept)).size());
            assertTrue(AppContext.settingsFile().exists());
        } finally {
            AppContext.getInstance().getSettings().getCategories().remove(commands);
            Config4.accountServer = address;
            Config4.defaultDirectory = directory;
            server.stop();
        }
    }

    @Test
    void theMainPanelsConnectWaitsBehindTheLicenceWhoseDialogItOpensInstead() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            MainPanel.connectTo(new Settings3(null), "session");
            java.awt.Window shown = Arrays.stream(java.awt.Window.getWindows()).filter(w -> w instanceof LicenseDialog && w.isShowing())
                    .findFirst().orElse(null);
            assertTrue(shown != null);
            shown.dispose();
        });
    }

    @Test
    void theFoldersPageMakesTheSelectedFolderTheClientsDataFolder(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        String directory = Config4.defaultDirectory;
        String label = AppContext.getInstance().getSettings().getDefaultLabel();
        AppContext.entries.add(folder.getPath());
        try {
            SwingUtilities.invokeAndWait(() -> {
                RecentFilesPanel page = new RecentFilesPanel();
                int row = page.historyModel.indexOf(folder.getPath());
                page.table.setRowSelectionInterval(row, row);
                new CommandListener(page).actionPerformed(null);
                assertEquals(folder.getPath(), Config4.defaultDirectory);
                assertEquals(folder.getPath(), page.currentPath);
            });
        } finally {
            AppContext.entries.remove(folder.getPath());
            PathSettingsPanel.setPendingErrors(null);
            Config4.defaultDirectory = directory;
            AppContext.getInstance().getSettings().setDefaultLabel(label);
        }
    }

    @Test
    void theFilesPanelListsTheSavedSessionsThatItsFilterNamesAndOpensOnesRemoteFilesInAWindow(@org.junit.jupiter.api.io.TempDir java.io.File folder) throws Exception {
        String directory = Config4.defaultDirectory;
        Config4.defaultDirectory = folder.getPath();
        new java.io.File(folder, "web.session").createNewFile();
        new java.io.File(folder, "db.session").createNewFile();
        MainWindow2[] window = new MainWindow2[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                window[0] = new MainWindow2();
                com.Document4 files = new com.Document4(window[0].sessionsPopup);
                java.util.Map<String, java.awt.Component> named = new java.util.HashMap<>();
                for (java.awt.Component part : files.getComponents()) {
                    named.put(part.getName(), part);
                }
                javax.swing.JComboBox<?> sessions = (javax.swing.JComboBox<?>) named.get("sessions");
                assertEquals(2, sessions.getItemCount());
                javax.swing.JTextField filter = (javax.swing.JTextField) named.get("filter");
                filter.setText("web");
                filter.postActionEvent();
                assertEquals(1, sessions.getItemCount());
                ((javax.swing.JButton) named.get("openFiles")).doClick();
                java.awt.Window opened = Arrays.stream(java.awt.Window.getWindows()).filter(w -> w instanceof TreeBrowserFrame && w.isShowing())
                        .findFirst().orElse(null);
                assertTrue(opened != null);
                opened.dispose();
            });
        } finally {
            Config4.defaultDirectory = directory;
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }

    private static byte[] request(AccountServer server, byte[] body) throws Exception {
        java.net.URL url = new java.net.URL("http://localhost:" + server.getPort() + "/password");
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) url.openConnection();
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body);
        }
        return connection.getResponseCode() == 200 ? connection.getInputStream().readAllBytes() : null;
    }
}
