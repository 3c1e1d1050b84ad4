package com;

/**
 * Panel without additional behaviour
 */
public class EmptyPanel extends BasePanel2 {

}
