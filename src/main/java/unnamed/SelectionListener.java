package unnamed;

public interface SelectionListener
{
	public void onSelected(ConfirmDialog2 panel);
}
