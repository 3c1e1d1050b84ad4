package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.Serializable;

import javax.swing.KeyStroke;

@SuppressWarnings("UnusedDeclaration")
@XStreamAlias("HotkeyData")
public class HotkeyData implements Serializable, Cloneable {

	/**
	 * Determines if the Control or cmd modifier is required
	 */
	@XStreamAsAttribute
	protected boolean ctrl;

	/**
	 * Determines if the Alternate/options modifier is required
	 */
	@XStreamAsAttribute
	protected boolean alt;

	/**
	 * Determines if shift modifier is required
	 */
	@XStreamAsAttribute
	protected boolean shift;

	/**
	 * The key code of what you are trying to trigger
	 */
	@XStreamAsAttribute
	protected Integer keyCode;

	/**
	 * The cached hash code
	 */
	protected transient Integer cachedHash;

	/**
	 * Default constructor
	 */
	public HotkeyData(){
		ctrl = false;
		alt = false;
		shift = false;
		keyCode = null;
		cachedHash = null;
	}

	/**
	 * Constructor for a KeyEvent object
	 */
	public HotkeyData(KeyEvent ke){
		ctrl = InputModifiers.isShortcutDown(ke);
		alt = InputModifiers.isAltDown(ke);
		shift = InputModifiers.isShiftDown(ke);
		keyCode = ke.getKeyCode();
		cachedHash = null;
	}

	/**
	 * Constructor for an int flag "keyCode"
	 */
	public HotkeyData(Integer code){
		ctrl = false;
		alt = false;
		shift = false;
		keyCode = code;
		cachedHash = null;
	}

	/**
	 * Constructor for modifier flags and a key code
	 */
	public HotkeyData(boolean isctrl, boolean isalt, boolean isshft, Integer code){
		ctrl = isctrl;
		alt = isalt;
		shift = isshft;
		keyCode = code;
		cachedHash = null;
	}

	/**
	 * Constructs from a KeyStroke object
	 */
	public HotkeyData(KeyStroke key){
		setModifiers(key.getModifiers());
		keyCode = key.getKeyCode();
		cachedHash = null;
	}

	/**
	 * Return the ctrl flag
	 */
	public boolean isCtrl(){
		return ctrl;
	}

	/**
	 * Set the ctrl flag
	 */
	public void setCtrl(boolean ctrl){
		this.ctrl = ctrl;
		cachedHash = null;
	}

	/**
	 * Return the alt flag
	 */
	public boolean isAlt(){
		return alt;
	}

	/**
	 * Set the alt flag
	 */
	public void setAlt(boolean alt){
		this.alt = alt;
		cachedHash = null;
	}

	/**
	 * Return the shift flag
	 */
	public boolean isShift(){
		return shift;
	}

	/**
	 * Set the shift flag
	 */
	public void setShift(boolean shift){
		this.shift = shift;
		cachedHash = null;
	}

	/**
	 * Get the key code
	 */
	public Integer getKeyCode(){

		return keyCode;
	}

	/**
	 * Set the key code
	 */
	public void setKeyCode(Integer keyCode){
		this.keyCode = keyCode;
		cachedHash = null;
	}

	/**
	 * Does this hotkey have a key code?
	 */
	public boolean hasKeyCode(){
		return (keyCode != null);
	}

	/**
	 * Does this hotkey match the given key stroke?
	 */
	public boolean matches(KeyEvent ev){
		return (
			this.matchesModifiers(ev) && this.matchesKeyCode(ev)
		);
	}

	/**
	 * Does this hotkey match the given key stroke modifiers?
	 */
	public boolean matchesModifiers(KeyEvent ev){
		return (
			(InputModifiers.isCtrlDown(ev) == ctrl) && (InputModifiers.isAltDown(ev) == alt) && (InputModifiers.isShiftDown(ev) == shift)
		);
	}

	/**
	 * Does this hotkey match the given key stroke code?
	 */
	public boolean matchesKeyCode(KeyEvent ev){
		return (keyCode != null && ev.getKeyCode() == keyCode);
	}

	/**
	 * Return a KeyStroke object
	 */
	public KeyStroke toKeyStroke(){
		return KeyStroke.getKeyStroke(
			keyCode, getModifiers()
		);
	}

	/**
	 * Gets the modifiers that have been set
	 */
	public int getModifiers(){
		return (
			(ctrl ? InputModifiers.ctrlMask() : 0)|(alt ? InputEvent.ALT_MASK : 0)|(shift ? InputEvent.SHIFT_MASK : 0)

		);
	}

	/**
	 * Sets the modifier flags
	 */
	public void setModifiers(int flags){
		ctrl = InputModifiers.hasCtrl(flags);
		alt = InputModifiers.hasAlt(flags);
		shift = InputModifiers.hasShift(flags);
		cachedHash = null;
	}

	/**
	 * Compares equality with this object
	 */
	@Override
	public boolean equals(Object o){
		return (
			(o != null)&&(o instanceof HotkeyData)&&(o.hashCode() == this.hashCode())

		);
	}

	/**
	 * Returns this object as a string
	 */
	@Override
	public String toString() {
		return InputModifiers.describe(this);
	}

	/**
	 * Return a hash code for this object
	 */
	@Override
	public int hashCode(){
		if(cachedHash == null){
			cachedHash = this.toString().hashCode();
		}

		return cachedHash;
	}

	/**
	 * Returns a copy of this object
	 */
	@SuppressWarnings("All")
	@Override
	protected HotkeyData clone(){

		return new HotkeyData(
			this.isCtrl(), this.isAlt(), this.isShift(), this.getKeyCode()
		);
	}

}
