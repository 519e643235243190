// Stand-in for the game engine's sound manager: no device plays here, so it keeps the names of the
// sounds played, in order.
package org.andengine.a.c;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
	public final List<String> played = new ArrayList<>();
}
