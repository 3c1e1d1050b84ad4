/*
 * A text span that, when removed, deletes itself from its document element's span list while
 * holding that element's lock.
 */
package com;

class ManagedSpan extends TextSpan {
	final Element document;

	ManagedSpan(Element document, Element documentText, int start, int length, Document3 info){
		super(documentText, start, length, info);
		this.document = document;
	}

	@Override
	protected void onRemove(){
		synchronized(document){
			Element.getSpans(document).remove(this);
		}
	}
}
