// Stand-in for Minecraft's FriendlyByteBuf: keeps what is written to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2540 {
	public final List<Object> written = new ArrayList<>();
}
