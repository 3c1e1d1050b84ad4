/*
 * A Runnable that selects all text in the given editor's text field.
 */
package unnamed;

class SelectAllTask implements Runnable {
    final SelectAllOnFocus2 editor;

    SelectAllTask(SelectAllOnFocus2 editor) {
      this.editor = editor;
    }
    
	@Override
	public void run() {
	      editor.textField.selectAll();			
	}
  }
