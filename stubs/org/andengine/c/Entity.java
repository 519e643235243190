// Stand-in for the game engine's entity, the base of scene, sprite and text: position, tag, scale,
// z-index, children and modifiers. Nothing is drawn.
package org.andengine.c;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Entity {
	public float x;
	public float y;
	public float scale = 1;
	public int tag;
	public int zIndex;
	public Entity parent;
	public final List<Entity> children = new ArrayList<>();
	public final List<org.andengine.c.a.d> modifiers = new ArrayList<>();

	public void b(Entity child) {
		child.parent = this;
		children.add(child);
	}

	public void o() {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
	}

	public void a_(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void a(int tag) {
		this.tag = tag;
	}

	public int l() {
		return tag;
	}

	public void b(float scale) {
		this.scale = scale;
	}

	public void b(int zIndex) {
		this.zIndex = zIndex;
	}

	public void a(org.andengine.c.a.d modifier) {
		modifiers.add(modifier);
	}

	public void p() {
		children.sort(Comparator.comparingInt(child -> child.zIndex));
	}
}
