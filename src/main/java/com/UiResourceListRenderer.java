/*
 * The base file renderer marked as a UIResource.
 */
package com;

import javax.swing.plaf.UIResource;

public class UiResourceListRenderer
extends FileListRenderer
implements UIResource
{}
