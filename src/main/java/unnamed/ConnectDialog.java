/*
 * Collects host, port, a connection mode, optional credentials and a list of entries in a modal
 * AWT dialog, and turns them into a ConnectionInfo result. The constructor builds the grid layout,
 * registers this object as listener on the dialog's direct children and can preload the fields
 * from an existing config. showDialog blocks in show() until the dialog is disposed and then
 * returns result, which cancel clears and prepareResult fills. connect checks the fields; when
 * initialized is set, it starts a worker thread that runs prepareResult while a second modal
 * message dialog is up, and otherwise it calls prepareResult inline. The shared state field is 1
 * while an attempt is pending and 0 otherwise.
 */
package unnamed;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.UnknownHostException;

/**
 * Acts as its own window, item and action listener and as the worker's Runnable, so every handler
 * reads and writes the same fields.
 */
public class ConnectDialog 
        extends Dialog 
        implements WindowListener, ItemListener,
                   ActionListener, Runnable 
{

    TextField  hostField;
    TextField  portField;
    TextField  userField;
    TextField  passwordField;
    TextField  itemField;    
    Button     addButton;
    Button     removeButton;
    Button     cancelButton;
    Button     connectButton;
    Button     closeButton;
    List       itemList;
    Checkbox   userModeCheckbox;
    Checkbox   serverModeCheckbox;
    Checkbox   authCheckbox;
    Checkbox   credentialsCheckbox;
    Checkbox   optionCheckbox;
    /**
     * Second modal dialog owned by the same frame; it shows messageLabel and closeButton, and
     * closing it cancels a pending attempt.
     */
    Dialog     messageDialog;
    Label      messageLabel;
    /**
     * Copied from the fields by connect and read later by prepareResult, which may run on the
     * worker thread.
     */
    String     host;
    String     user;
    String     password;
    int        port;
    /**
     * run compares this to the current thread so that a replaced attempt does not update the
     * message, and cancelWorker interrupts it.
     */
    Thread     worker;
    CheckboxGroup modeGroup;
    /**
     * Returned by showDialog; set from the constructor's config, replaced by prepareResult and
     * cleared by cancel.
     */
    ConnectionInfo result;
    /**
     * Kept in step with itemList by addItem and removeItem and handed to the result as its
     * entries.
     */
    ItemList2  itemSet;
    int        state;
    
    /**
     * Set at the end of the static initializer; connect reads it to choose between a worker thread
     * and building the result inline.
     */
    public static boolean  initialized;
    /**
     * Labels, titles, messages, font names and layout constraint names, looked up by index and
     * filled by the static initializer.
     */
    private static final String[] strings;

    public ConnectDialog(Frame owner) {
        this(owner, null);
    }
    
    public ConnectDialog(Frame owner, ConnectionInfo config) {
        super(owner, strings[2], true);
        
        worker = null;
        modeGroup = new CheckboxGroup();
        messageDialog = new Dialog(owner, strings[16], true);
        // Must run before the listener loop and loadResult, which both use the components it
        // creates.
        buildLayout();
        setResizable(false);
        addWindowListener(this);
        // Only direct children are visited: each Button and TextField gets the action listener and
        // each Checkbox the item listener, while Labels and the List get none.
        Component[] c = getComponents();
        for(int i = 0; i < c.length; i++){
            if(c[i] instanceof Button){
                ((Button)c[i]).addActionListener(this);
            } else {
                if(c[i] instanceof TextField){
                    ((TextField)c[i]).addActionListener(this);
                } else {
                    if(c[i] instanceof Checkbox){
                        ((Checkbox)c[i]).addItemListener(this);
                    }
                }
            }
        }
        result = config;
        // Without a config the entry set starts empty; with one, loadResult sets itemSet from the
        // config's entries.
        if(result != null){
            loadResult(result);
        } else {
            itemSet = new ItemList2();
        }
        // closeButton sits inside messageDialog, so the loop above never reaches it.
        closeButton.addActionListener(this);
        messageDialog.addWindowListener(this);
    }

    /**
     * show() on a modal dialog blocks until dispose, so result is read only after connect or
     * cancel has closed the dialog.
     */
    public ConnectionInfo showDialog(){
        state = 0;
        pack();
        show();
        return result;
    }
    
    /**
     * With a null config the earlier field values and result are kept.
     */
    public ConnectionInfo showDialogFor(ConnectionInfo config) {
        if(config != null) loadResult(config);
        state = 0;
        pack();
        show();
        return result;
    }

    @Override
    public void windowActivated(WindowEvent ev){}
    @Override
    public void windowDeactivated(WindowEvent ev){}

    @Override
    public void windowOpened(WindowEvent ev) {}

    /**
     * This object listens on both dialogs, so the closing window decides whether the whole dialog
     * is cancelled or only the pending attempt.
     */
    @Override
    public void windowClosing(WindowEvent ev){
        Window w = ev.getWindow();
        if(w == this){
            cancel();
        } else {
            if(w == messageDialog){
                cancelWorker();
            }
        }
    }
  
    @Override
    public void windowClosed(WindowEvent ev){}
    @Override
    public void windowIconified(WindowEvent ev){}
    @Override
    public void windowDeiconified(WindowEvent ev){}

    @Override
    public void actionPerformed(ActionEvent ev){
        Object src = ev.getSource();
        if(src == cancelButton) {
            cancel();
            return;
        }
        // Tested before the TextField catch-all below, so Enter in itemField adds an entry instead
        // of starting a connection.
        if(src == addButton || src == itemField){
           addItem();
           return;
        }
        if(src == removeButton){
            removeItem();
            return;
        }
        if(src == closeButton){
            cancelWorker();
            return;
        }
        // Enter in host, port, user or password behaves like the connect button.
        if(src == connectButton || src instanceof TextField){
            connect();
            return;
        }
    }

    @Override
    public void itemStateChanged(ItemEvent ev){
        Object src = ev.getSource();
        // Both mode checkboxes belong to modeGroup, so an event from either means the selection
        // may have moved.
        if(src == serverModeCheckbox || src == userModeCheckbox){
            onModeChanged();
            return;
        }
        // authCheckbox events end here with no action; its state is read only by connect and
        // prepareResult.
        if(src == credentialsCheckbox){
            onCredentialsToggled();
            return;
        }
    }
    
    @Override
    public void run(){
        // Runs on the worker started by connect. On success it waits for the info dialog that
        // connect opens, so dispose cannot come before show and leave it open; the dispose then
        // lets connect's blocked show() return.
        if(prepareResult()){
            // wait until the message dialog is up (or the attempt is cancelled), then close it
            while(!messageDialog.isShowing() && !Thread.currentThread().isInterrupted());
            messageDialog.dispose();
        } else {
            // Both checks keep a cancelled or replaced attempt from resetting state; the message
            // dialog stays open showing the new text until the user closes it.
            if(state == 1 && worker == Thread.currentThread()){
                state = 0;
                messageLabel.setText(strings[27]);
                messageLabel.invalidate();
            }
        }
    }

    /**
     * Checks in order: host, then per mode the user, or user and password when credentials are on,
     * or else authCheckbox must be checked, and finally the port. The first failure shows its
     * message and returns with state unchanged.
     */
    private void connect(){
        host = hostField.getText().trim();
        user = userField.getText();
        password = passwordField.getText();
        if(host.length() == 0){
            showError(strings[28]);
            return;
        }
        if(modeGroup.getSelectedCheckbox() == userModeCheckbox){
            if(user.length() == 0){
                showError(strings[33]);
                return;
            }
        } else if(credentialsCheckbox.getState()){
            if(user.length() == 0){
                showError(strings[0]);
                return;
            }
            if(password.length() == 0){
                showError(strings[29]);
                return;
            }
        } else {
            if(!authCheckbox.getState()){
                showError(strings[24]);
                return;
            }
        }
        try{
            // parseInt rejects empty text and text such as "80a", which reports strings[10].
            port = Integer.parseInt(portField.getText());
        }catch(NumberFormatException exn){
            showError(strings[10]);
            return;
        }
        // Marks an attempt as pending; cancelWorker or a failing run may reset it while the
        // message dialog below is up.
        state = 1;
        if(initialized){
            worker = new Thread(this);
            worker.start();
            // Blocks in the modal message dialog until run disposes it or the user closes it.
            showInfo(strings[26] + host);
        } else {
            // Without initialized, the result is built synchronously on the event thread.
            if(!prepareResult()){
                showError(strings[7]);
                state = 0;
            }
        }
        // state is still 1 only if the attempt was neither cancelled nor failed, so the main
        // dialog closes and showDialog returns; otherwise it stays open for another try.
        if(state == 1) dispose();
    }

    private void cancel(){
        // showDialog then returns null.
        result = null;
        dispose();
    }

    /**
     * Trimmed, empty text is ignored and duplicates are checked against the visible list, so " a "
     * after "a" adds nothing.
     */
    private void addItem(){
        String item = itemField.getText();
        item = item.trim();
        if(item.length() == 0) return;
        String[] s = itemList.getItems();
        for(int i = 0; i < s.length; i++) if(s[i].equals(item)) return;
        itemList.add(item);
        itemSet.add(item);
    }

    private void removeItem(){
        int index = itemList.getSelectedIndex();
        if(index < 0) return;
        // The entry's text is read before the list item goes, since the index no longer names it
        // afterwards.
        itemSet.remove(itemList.getItem(index));
        itemList.remove(index);
        // Selecting the same index highlights the next entry; removing index 1 of three selects
        // the former third.
        itemList.select(index);
    }

    /**
     * User mode enables only the user field; server mode enables user and password only when
     * credentialsCheckbox is checked, and lets both server checkboxes be changed.
     */
    private void onModeChanged(){
        Checkbox selected = modeGroup.getSelectedCheckbox();
        if(selected == userModeCheckbox){
            userField.setEnabled(true);
            
            passwordField.setEnabled(false);
            authCheckbox.setEnabled(false);
            credentialsCheckbox.setEnabled(false);
        } else {
            if(credentialsCheckbox.getState()){
                userField.setEnabled(true);
                passwordField.setEnabled(true);
            } else {
                userField.setEnabled(false);
                passwordField.setEnabled(false);
            }
            authCheckbox.setEnabled(true);
            credentialsCheckbox.setEnabled(true);
        }
    }

    /**
     * Shared by the item listener and loadResult so the user and password fields follow the
     * checkbox.
     */
    private void onCredentialsToggled(){
        if(credentialsCheckbox.getState()){
            userField.setEnabled(true);
            passwordField.setEnabled(true);
        } else {
            userField.setEnabled(false);
            passwordField.setEnabled(false);
        }
    }

    /**
     * Disposing first lets the blocked show() in showInfo or showError return. Only a pending
     * attempt has its state reset and its worker interrupted, and that interrupt is what run's
     * wait loop checks.
     */
    private void cancelWorker(){
        messageDialog.dispose();
        if(state == 1){
            state = 0;
            if(worker != null){
                worker.interrupt();
            }
        }
    }

    /**
     * Version 5 configs are cast to ConnectionSocket and all others to UserConnection, so a config
     * of another type fails with ClassCastException. Handler slot 0 being set checks authCheckbox;
     * slot 2 holds the Credentials that fill user and password.
     */
    private void loadResult(ConnectionInfo cfg){
        if(cfg.version == 5){
            modeGroup.setSelectedCheckbox(serverModeCheckbox);
            onModeChanged();
            if(((ConnectionSocket)cfg).getHandler(0) != null){
                authCheckbox.setState(true);
            }
            Credentials credentials = (Credentials)((ConnectionSocket)cfg).getHandler(2);
            if(credentials != null){
                userField.setText(credentials.getUser());
                passwordField.setText(credentials.getPassword()); 
                credentialsCheckbox.setState(true);
                onCredentialsToggled();
            }
        } else {
            modeGroup.setSelectedCheckbox(userModeCheckbox);
            onModeChanged();
            userField.setText(((UserConnection)cfg).user);
        }
        // itemSet becomes a clone of the config's entries and the visible list is rebuilt from it,
        // dropping any earlier items.
        itemSet = (ItemList2)cfg.entries.clone();
        String[] items = itemSet.getAll();
        itemList.removeAll();
        for(int i = 0; i < items.length; i++){
            itemList.add(items[i]);
        }
        hostField.setText(cfg.address.getHostName());
        portField.setText(String.valueOf(cfg.port));
    }
    
    /**
     * In server mode handler slot 2 gets Credentials when that box is checked and slot 0 is
     * cleared when authCheckbox is off. An UnknownHostException from either constructor returns
     * false and leaves result as it was.
     */
    private boolean prepareResult(){
        try{
            if(modeGroup.getSelectedCheckbox() == serverModeCheckbox ){
                result = new ConnectionSocket(host, port);
                if(credentialsCheckbox.getState()){
                    ((ConnectionSocket)result).setHandler(2, new Credentials(user, password));
                }
                if(!authCheckbox.getState()){
                    ((ConnectionSocket)result).setHandler(0, null);
                }
            } else {
                result = new UserConnection(host, port, user);
            }
            // Both modes share the dialog's itemSet as the result's entries.
            result.entries = itemSet;
            return true;
        } catch(UnknownHostException exn){ 
            return false;
        }
    }

    private void showInfo(String message){
        showTitledMessage(strings[19], message);
    }

    private void showError(String message){
        showTitledMessage(strings[25], message);
    }

    /**
     * pack runs after setText so the modal dialog fits the new message; show blocks until the
     * dialog is disposed.
     */
    private void showTitledMessage(String title, String message){
        messageLabel.setText(message);
        messageLabel.invalidate();
        messageDialog.setTitle(title);
        messageDialog.pack();
        messageDialog.show();
    }

    /**
     * Fills a grid of five columns and nine rows with one reused constraints object, so each field
     * is set again for every component. fill, first set to BOTH for itemList, stays BOTH for every
     * component after it.
     */
    void buildLayout(){
        GridBagConstraints c = new GridBagConstraints();
        Font font = new Font(strings[3], Font.PLAIN, 12);
        
        setLayout(new GridBagLayout());
        setFont(font);
        setBackground(SystemColor.menu);
    
        c.insets = new Insets(3, 3, 3, 3);

        c.gridx = 0; 
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTHEAST;
        add(new Label(strings[18]), c);

        c.gridx = 1; 
        c.gridy = 0;
        c.gridwidth = 2;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        hostField = new TextField(strings[9], 15);
        add(hostField, c);

        c.gridx = 3; 
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTHEAST;
        add(new Label(strings[32]), c);

        c.gridx = 4; 
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        portField = new TextField(strings[30], 5);
        add(portField, c);

        c.gridx = 0; 
        c.gridy = 1;
        c.gridwidth = 3;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTH;
        userModeCheckbox = new Checkbox(strings[6], modeGroup, false);
        userModeCheckbox.setFont(new Font(font.getName(), Font.BOLD, 14));
        add(userModeCheckbox, c);

        c.gridx = 3; 
        c.gridy = 1;
        c.gridwidth = 2;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTH;
        serverModeCheckbox = new Checkbox(strings[21], modeGroup, true);
        serverModeCheckbox.setFont(new Font(font.getName(), Font.BOLD, 14));
        add(serverModeCheckbox, c);
        
        c.gridx = 0; 
        c.gridy = 2;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.EAST;
        add(new Label(strings[12]), c);
        
        c.gridx = 1; 
        c.gridy = 2;
        c.gridwidth = 2;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        userField = new TextField("", 15);
        userField.setEnabled(false);
        add(userField, c);
        
        c.gridx = 3; 
        c.gridy = 2;
        c.gridwidth = 2;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTH;
        Label l = new Label(strings[1]);
        l.setFont(new Font(font.getName(), Font.BOLD, 14));
        add(l, c);
        
        c.gridx = 0; 
        c.gridy = 3;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.EAST;
        add(new Label(strings[5]), c);
        
        c.gridx = 1; 
        c.gridy = 3;
        c.gridwidth = 2;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        passwordField = new TextField("", 15);
        passwordField.setEchoChar('*');
        passwordField.setEnabled(false);
        add(passwordField, c);

        c.gridx = 3; 
        c.gridy = 3;
        c.gridwidth = 2;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        authCheckbox = new Checkbox(strings[31], true);
        add(authCheckbox, c);
        
        c.gridx = 0; 
        c.gridy = 4;
        c.gridwidth = 3;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTH;
        l = new Label(strings[23]);
        l.setFont(new Font(font.getName(), Font.BOLD, 14));
        add(l, c);

        c.gridx = 3; 
        c.gridy = 4;
        c.gridwidth = 2;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        credentialsCheckbox = new Checkbox(strings[20], false);
        add(credentialsCheckbox, c);

        c.gridx = 0; 
        c.gridy = 5;
        c.gridwidth = 3;
        // Spanning rows 5 and 6 puts optionCheckbox and removeButton beside the list.
        c.gridheight = 2;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        itemList = new List(3);
        add(itemList, c);

        c.gridx = 3; 
        c.gridy = 5;
        c.gridwidth = 2;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        optionCheckbox = new Checkbox(strings[8], false);
        optionCheckbox.setEnabled(false);
        add(optionCheckbox, c);

        c.gridx = 0; 
        c.gridy = 7;
        c.gridwidth = 3;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        itemField = new TextField("", 25);
        add(itemField, c);

        c.gridx = 3; 
        c.gridy = 7;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTH;
        addButton = new Button(strings[14]);
        add(addButton, c);
        
        // removeButton is created after addButton but sits one row above it.
        c.gridx = 3; 
        c.gridy = 6;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTH;
        removeButton = new Button(strings[11]);
        add(removeButton, c);
        
        c.gridx = 1; 
        c.gridy = 8;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTH;
        cancelButton = new Button(strings[34]);
        add(cancelButton, c);

        c.gridx = 0; 
        c.gridy = 8;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        connectButton = new Button(strings[4]);
        add(connectButton, c);

        // Content of messageDialog, added with constraint names from the string table.
        closeButton = new Button(strings[17]);
        messageLabel = new Label("", Label.CENTER);
        messageLabel.setFont(new Font(strings[13], Font.BOLD, 15));
        Panel panel = new Panel();
        panel.add(closeButton);
        messageDialog.add(panel, strings[22]);
        messageDialog.add(messageLabel, strings[15]);
        messageDialog.setResizable(false);
    }
    
    /**
     * Fills strings before any constructor can index it and then sets initialized. Each chunk's
     * characters are XORed with salt ^ key, where key cycles through seven values by position in
     * the chunk. The character after a chunk gives the next chunk's length. Two batches run, each
     * with its own packed text, first chunk length and salt, and each chunk becomes the next
     * entry.
     */
    static 
    {
        // packed strings hold encoded chunks, each after the first prefixed by its length
        String[] decoded = new String[35];
        // Slots the loop does not reach hold empty text instead of null.
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 21;
        int position = -1;
        int salt = 22;
        boolean lastBatch = false;
        while(true){
            // Steps past the length character that ended the previous chunk, or from -1 to 0 at
            // the start of a batch.
            position++;
            // Math.min cuts the last chunk short at the end of packed.
            char[] chars = packed.substring(position, Math.min(position + chunkLength, packed.length())).toCharArray();
            for(int k = 0; k < chars.length; k++){
                int key;
                switch(k % 7){
                    case 0: key = 24; break;
                    case 1: key = 43; break;
                    case 2: key = 84; break;
                    case 3: key = 102; break;
                    case 4: key = 51; break;
                    case 5: key = 50; break;
                    default: key = 107; break;
                }
                chars[k] = (char) (chars[k] ^ (salt ^ key));
            }
            // intern makes equal texts share a single String instance.
            decoded[count++] = new String(chars).intern();
            position += chunkLength;
            if(position < packedLength){
                chunkLength = packed.charAt(position);
                continue;
            }
            // The second time packed runs out the loop ends; the first time it switches to the
            // second batch.
            if(lastBatch) break;
            lastBatch = true;
            packed = "";
            packedLength = packed.length();
            chunkLength = 20;
            position = -1;
            salt = 96;
        }
        strings = decoded;
        initialized = true;
    }
 
}
