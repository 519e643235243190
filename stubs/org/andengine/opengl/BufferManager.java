// Stand-in for the game engine's vertex buffer manager, handed to every sprite and text; there is
// no renderer, so it holds nothing.
package org.andengine.opengl;

public class BufferManager {
}
