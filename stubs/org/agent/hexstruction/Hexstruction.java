// Stand-in for Hexstruction's main class.
package org.agent.hexstruction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Hexstruction {
	public static final Logger LOGGER = LoggerFactory.getLogger("hexstruction");
}
