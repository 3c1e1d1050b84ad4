package unnamed;

/**
 * Callback that is given the MainWindow2 on which a selection was made.
 */
public interface SelectionListener
{
	public void onSelected(MainWindow2 panel);
}
