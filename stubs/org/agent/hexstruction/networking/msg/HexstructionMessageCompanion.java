// Stand-in for Hexstruction's packet companion; DefaultImpls, where Kotlin keeps the default apply, is the mixin's target.
package org.agent.hexstruction.networking.msg;

public interface HexstructionMessageCompanion<T extends HexstructionMessage> {
	final class DefaultImpls {
	}
}
