/*
 * Matches every item: the Object overload casts to org.andengine.b.b.c, which throws
 * ClassCastException for any other type, and the typed overload then returns true.
 */
package com.dalleren.android.japaneseabucus;

// すべての対象を捕獲する
class AlwaysTrueMatcher implements org.andengine.b.b.d {

	final AbacusQuizScene scene;
	
	AlwaysTrueMatcher(AbacusQuizScene scene) {
		this.scene = scene;
	}
	
	@Override
	public boolean a(Object pItem) {
		return a((org.andengine.b.b.c)pItem);
	}

	public boolean a(org.andengine.b.b.c pItem) {
		return true;
	}
}
