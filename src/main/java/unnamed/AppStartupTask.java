/*
 * Builds the application's shared state in a fixed order on the thread that runs it. Appearance
 * settings come first, then UI setup and language, then the editor window. Next come the login
 * frame, account dialog and main window. Background tasks go to the shared executor along the way,
 * and one task goes to the Swing event thread. The startup latch is released last, after every
 * window field has been assigned.
 */
package unnamed;

import javax.swing.SwingUtilities;

class AppStartupTask
implements Runnable {
    final AppContext app;

    AppStartupTask(AppContext flow) {
        this.app = flow;
    }

    @Override
    public void run() {
        this.app.applyAppearance(AppContext.getSettings(this.app).getLookAndFeel(), AppContext.getSettings(this.app).getFontName(), AppContext.getSettings(this.app).getFontSize());
        this.app.uiSetup = new SwingUiSetup();
        this.app.uiSetup.initialize();
        this.app.applyLanguage(AppContext.getSettings(this.app).getLanguage());
        this.app.editorFrame = new EditorFrame();
        if (Platform.isMac()) {
            ShortcutKeys.installTextShortcuts();
        }
        AppContext.backgroundExecutor.submit(new EmptyTask(this));
        this.app.loginFrame = new LoginFrame(null);
        this.app.accountDialog = new AccountDialog2(this.app.loginFrame);
        // The login frame is built before the dialog that needs it, so its callback can only be
        // set afterwards.
        this.app.loginFrame.setCallback(this.app.accountDialog);
        this.app.mainFrame = new MainWindow2();
        SwingUtilities.invokeLater(new InitTask(this));
        AppContext.backgroundExecutor.submit(new ConditionalRefreshTask(this));
        AppContext.backgroundExecutor.submit(new CleanupTask2(this));
        this.app.startupLatch.release();
    }
}
