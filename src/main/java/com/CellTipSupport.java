package com;

import javax.swing.JComponent;

/**
 * A base class for listeners that display cell tips
 * 
 * @param <T>
 *            the component type
 */
public abstract class CellTipSupport<T extends JComponent> implements ComponentRenderer<T> {

	private FadeAnimator2 tip;
	private Ticker timer;

	@Override
	public long getLayoutId() {
		return FocusUtil.getDelay();
	}

	@Override
	public FadeAnimator2 getRenderer(T container, Object value, int index,
			int viewIndex, boolean valueCurrentlySelected) {
		return new FadeAnimator2(
				container, 
				getText(container, value, index, viewIndex, valueCurrentlySelected), 
				getAlignment(container, value, index, viewIndex, valueCurrentlySelected));
	}

	public Alignment2 getAlignment(T container, Object value, int index,
			int viewIndex, boolean valueCurrentlySelected) {
		return Alignment2.trailing;
	}

	public abstract String getText(T container, Object value, int index,
			int viewIndex, boolean valueCurrentlySelected);

	@Override
	public void layoutComponent(T container, int oldIndex1, int oldIndex2, int newIndex1, int newIndex2) {
		int[] guard = FocusUtil.getGuard();
		if (timer != null) {
			timer.stop();
		}
		if (tip != null) {
			tip.hide();
		}
		if (newIndex1 != -1 && newIndex2 != -1) {
			long delay = getLayoutId();
			if (delay <= 0) {
				applyCell(container, newIndex1, newIndex2);
				if (guard == null)
					return;
			}
			timer = Ticker.start(delay, new UpdateTask(
					this, container, newIndex1, newIndex2));
		}
	}

	protected void applyCell(T container, int index1, int index2) {
		Object value = getValue(container, index1, index2);
		boolean selected = isSelected(container, index1, index2);
		tip = getRenderer(container, value, index1, index2, selected);
		tip.setBounds(getBounds(container, value, index1, index2, selected));
		FocusUtil.register(tip);
	}

	/**
	 * Gets the value at a cell
	 * @param container the component holding the cell
	 * @param index1 typically, a primary index such as row index
	 * @param index2 typically, a secondary index such as column index
	 * @return the value at a cell
	 */
	protected abstract Object getValue(T container, int index1, int index2);

	protected abstract boolean isSelected(T container, int index1, int index2);
	
}
