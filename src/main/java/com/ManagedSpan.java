package com;

class ManagedSpan extends TextSpan {
	final Item document;

	ManagedSpan(Item document, Item documentText, int start, int length, ParseNode info){
		super(documentText, start, length, info);
		this.document = document;
	}

	@Override
	protected void onRemove(){
		synchronized(document){
			Item.getSpans(document).remove(this);
		}
	}
}
