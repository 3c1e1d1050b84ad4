package com;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.beans.PropertyChangeListener;

import javax.swing.text.JTextComponent;

/**
* Helpers that attach forwarding adapters to components, windows and models and return the attached adapter.
*/
public class ListenerBinder
{
	private static final String propertyKey;
	
	static
	{
		char[] array = "".toCharArray();
		for( int i = 0; i < array.length; i++ )
		{
			int xor_key;
			switch( i % 7 )
			{
				case 0:
					xor_key = 16;
					break;
				case 1:
					xor_key = 48;
					break;
				case 2:
					xor_key = 110;
					break;
				case 3:
					xor_key = 67;
					break;
				case 4:
					xor_key = 10;
					break;
				case 5:
					xor_key = 88;
					break;
				default:
					xor_key = 79;
					break;
			}
			array[i] = (char)( array[i] ^ ( 58 ^ xor_key ) );
		}
		
		String s2 = new String(array).intern();
		propertyKey = s2;
	}
	 
 	 
	/**
	* Attach a filtered mouse adapter to a component.
 	* @param subject component to which to attach the adapter.
	* @param listener mouse event listener to attach
	* @return the attached adapter
	*/
	public static MouseAdapter attachMouseListener( Component subject, MouseHandler2 listener ){
		return attachMouseListenerWithHandler( subject, null, listener );
	}
	public static MouseAdapter attachMouseListenerWithHandler( Component subject, MouseSource filter, MouseHandler2 listener ){
		MouseAdapter adapter = new FilteredPressListener( filter, listener );
		subject.addMouseListener( adapter );
		return adapter;
	}

	/**
	* Attach a mouse adapter to a component.
	* @param subject component to which to attach the adapter.
	* @param listener mouse event listener to attach
	* @return the attached adapter
	*/
		public static MouseAdapter attachMouseActionListener( Component subject, MouseHandler2 listener ){
		MouseAdapter adapter = new HoverListener( listener );
		subject.addMouseListener( adapter );
		return adapter;
	}
	
		/**
	* Attach a mouse adapter to a component.
	* @param subject component to which to attach the adapter.
	* @param listener mouse event listener to attach
	* @return the attached adapter
	*/
	public static MouseAdapter attachMouseSelectListener( Component subject, MouseHandler2 listener ){
		MouseAdapter adapter = new MouseExitForwarder( listener );
		subject.addMouseListener( adapter );
		return adapter;
	}
	
	
	/**
	* Attach a mouse motion adapter to a component.
	* @param subject component to which to attach the adapter.
	* @param listener mouse event listener to attach
	* @return the attached adapter
	*/
	public static MouseAdapter attachMouseMotionListener( Component subject, MouseHandler2 listener ){
		return attachMouseMotionListenerWithHandler( subject, null, listener );
	}
	public static MouseAdapter attachMouseMotionListenerWithHandler( Component subject, MouseSource filter, MouseHandler2 listener ){
		MouseAdapter adapter = new DragListener( filter, listener );
		subject.addMouseMotionListener( adapter );
		return adapter;
	}
	
	/**
	* Attach a filtered mouse adapter to a component.
	* @param subject component to which to attach the adapter.
	* @param listener mouse event listener to attach
	* @return the attached adapter
	*/
	public static MouseAdapter attachMouseTrackListener( Component subject, MouseHandler2 listener ){
		return attachMouseTrackListenerWithHandler( subject, null, listener );
	}
	public static MouseAdapter attachMouseTrackListenerWithHandler( Component subject, MouseSource filter, MouseHandler2 listener ){
		MouseAdapter adapter = new FilteredClickListener( filter, listener );
		subject.addMouseListener( adapter );
		return adapter;
	}
	
	/**
	* Attach a mouse adapter to a component.
	* @param subject component to which to attach the adapter.
	* @param listener mouse event listener to attach
	* @return the attached adapter
	*/
	public static MouseAdapter attachMouseClickListener( Component subject, MouseHandler2 listener ){
	
		MouseAdapter adapter = new MouseClickForwarder( listener );
		subject.addMouseListener( adapter );
		return adapter;
	}
	/**
	* Attach a mouse adapter to a component.
	* @param subject component to which to attach the adapter.
	* @param listener mouse event listener to attach
	* @return the attached adapter
	*/
	public static MouseAdapter attachMousePressListener( Component subject, MouseHandler2 listener ){
		MouseAdapter adapter = new MousePressForwarder( listener );
		subject.addMouseListener( adapter );
		return adapter;
	}
	
	/**
	* Attach a filtered key adapter to a component.
	* @param subject component to which to attach the adapter.
	* @param listener key event listener to attach
	* @return the attached adapter
	*/
	public static KeyAdapter attachKeyListener( Component subject, KeyHandler2 listener ){
		return attachKeyListenerWithHandler( subject, null, listener );
	}
	public static KeyAdapter attachKeyListenerWithHandler( Component subject, HotkeyData filter, KeyHandler2 listener ){
		KeyAdapter adapter = new KeyTypedFilter( filter, listener );
		subject.addKeyListener( adapter );
		return adapter;
	}
	
	/**
	 * Attach a filtered key press adapter to a component.
	 * @param subject component to attach the adapter to.
	 * @param listener key event listener to attach
	 * @return the attached adapter
	 */
	public static KeyAdapter attachKeyPressListener(Component subject , KeyHandler2 listener){

		return attachKeyPressListenerWithHandler( subject, null, listener );

	}
	
	public static KeyAdapter attachKeyPressListenerWithHandler ( Component subject, HotkeyData filter, KeyHandler2 listener){
		
		KeyAdapter adapter = new KeyPressFilter( filter, listener );
		
		subject.addKeyListener(adapter);
		
		return adapter;
		
	}


	/**
	* Attach a filtered key adapter to a component.
	* @param subject component to which to attach the adapter.
	* @param listener key event listener to attach
	* @return the attached adapter
	*/
	public static KeyAdapter attachKeyReleaseListener( Component subject , KeyHandler2 listener ){
		return attachKeyReleaseListenerWithHandler(subject, null, listener);
	}
	
	public static KeyAdapter attachKeyReleaseListenerWithHandler( Component subject, HotkeyData filter, KeyHandler2 listener ){
		KeyAdapter adapter = new KeyReleaseRouter( filter, listener );
		subject.addKeyListener( adapter );
		return adapter;
	}
	
	// Focus Listeners
	
	/**
	* Attach a simple focus adapter to a component.
	* @param subject component to which to attach the adapter.
	* @param callback focus event listener to attach
	* @return the attached adapter
	*/
	
	public static FocusAdapter attachFocusListener( Component subject, FocusCallback callback ){
		FocusAdapter adapter = new FocusForwarder( callback );
		subject.addFocusListener( adapter );
		return adapter;
	}
	
	/**
	* Attach a focus adapter to a component.
	* @param subject component to which to attach the adapter.
	* @param callback focus event listener to attach
	* @return the attached adapter
	*/
	public static FocusAdapter attachFocusChangeListener( Component subject, FocusCallback callback ){
		FocusAdapter adapter = new FocusForwarder2( callback );
		subject.addFocusListener( adapter );
		return adapter;
	}
	
	// Window Listeners
	
	/**
	* Attach a window adapter to a window.
	* @param window window to attach the adapter to.
	* @param listener window event handler to attach.
	* @return the attached adapter.
	*/
	
	public static WindowAdapter attachWindowListener( Window window, WindowEventHandler listener ){
		WindowAdapter windowAdapter = new WindowCloseAdapter( listener );
		window.addWindowListener( windowAdapter );
		return windowAdapter;
	}

	/**
	* Attach the same listener to a window as both a WindowEvent listener and a ComponentEvent listener.
	* @param subject window to attach the adapter to.
	* @param listener window and component event handler to attach.
	* @return the attached adapter.
	*/
	
	public static ComponentListenerBase attachWindowAndComponentListener( Window subject, ComponentEventHandler listener ){
		ComponentListenerBase combiner = new ForwardingComponentListener( listener );
		subject.addWindowListener( combiner );
		subject.addComponentListener( combiner );
		return combiner;
	}
	
	// Document Listeners
	
	/**
	* Attach a document adapter to a JTextComponent.
	* @param text text component of interest to attach the adapter to.
	* @param listener text change handler to attach.
	* @return pair whose contents have been attached to the text component.
	*/
	
	public static Pair<DocumentChangeListener2, PropertyChangeListener> attachDocumentListener( JTextComponent text, DocumentEventTarget listener ){
		DocumentChangeListener2 document = new DocumentForwarder( listener );
		text.getDocument().addDocumentListener( document );
		PropertyChangeListener property = new DocumentPropertyListener( document );
		text.addPropertyChangeListener( propertyKey, property );
		return new Pair<DocumentChangeListener2, PropertyChangeListener>( document, property );
	}
	
	public static LCCallbacks attachValueListener( LayoutController cache, LayoutHandler listener ){
		LCCallbacks wrapper = new ValueForwarder( listener );
		cache.addListener( wrapper );
		return wrapper;
	}
	
	public static LCCallbacks attachEventListener( LayoutController cache, LayoutHandler listener ){
		LCCallbacks wrapper = new EventForwarder2( listener );
		cache.addListener( wrapper );
		return wrapper;
	}
	
	public static LCCallbacks attachChangeListener( LayoutController cache, LayoutHandler listener ){
		LCCallbacks wrapper = new ForwardingAdapter( listener );
		cache.addListener( wrapper );
		return wrapper;
	}
	
	public static LCCallbacks attachUpdateListener( LayoutController cache, LayoutHandler listener ){
		LCCallbacks wrapper = new ForwardingAdapter2( listener );
		cache.addListener( wrapper );
		return wrapper;
	}
	
	/**
	* Attaches a forwarding listener to a model.
	* @param <T> the model's item type
	* @param model model to which to attach the listener
	* @param listener the item handler to attach
	* @return the attached listener
	*/

	public static <T extends LabelModel> ListenerAdapter<T> attachStartListener( FontHost<T> model, ItemHandler<T> listener ){
		ListenerAdapter<T> climber = new ForwardingStartListener( listener );
		model.addListener( climber );
		return climber;
	}
	
	/**
	* Attaches a forwarding listener to a model.
	* @param <T> the model's item type
	* @param model model to which to attach the listener
	* @param listener the item handler to attach
	* @return the attached listener
	*/
	
	public static <T extends LabelModel> ListenerAdapter<T> attachEnterListener( FontHost<T> model, ItemHandler<T> listener ){
		ListenerAdapter<T> climber = new ForwardingEnterListener( listener );
		model.addListener( climber );
		return climber;
	}
	
	/**
	* Attaches a forwarding listener to a model.
	* @param <T> the model's item type
	* @param model model to which to attach the listener
	* @param listener the item handler to attach
	* @return the attached listener
	*/
	
	public static <T extends LabelModel> ListenerAdapter<T> attachVisitListener( FontHost<T> model, Matcher2<T> listener ){
		ListenerAdapter<T> climber = new ForwardingVisitListener( listener );
		model.addListener( climber );
		return climber;
	}
	
	/**
	* Attaches a forwarding listener to a model.
	* @param <T> the model's item type
	* @param model model to which to attach the listener
	* @param listener the item handler to attach
	* @return the attached listener
	*/
	
	public static <T extends LabelModel> ListenerAdapter<T> attachExitListener( FontHost<T> model, ItemHandler<T> listener ){
		ListenerAdapter<T> climber = new ForwardingExitListener( listener );
		model.addListener( climber );
		return climber;
	}
}
