/*
 * Runs the mod's mixin handlers by hand and checks what they leave behind: the value a Forge
 * lookup returns, whether a call was cancelled, and how many tasks a packet queues. Component keys
 * are static and keep their attachments between tests, so each check builds new providers that
 * start with nothing attached.
 */
package me.someone_else.hexconnect.mixin;

import static org.junit.jupiter.api.Assertions.*;

import at.petrak.hexcasting.api.addldata.ADHexHolder;
import at.petrak.hexcasting.api.addldata.ADIotaHolder;
import at.petrak.hexcasting.api.addldata.ADMediaHolder;
import at.petrak.hexcasting.api.addldata.ADPigment;
import at.petrak.hexcasting.api.addldata.ADVariantItem;
import at.petrak.hexcasting.api.pigment.ColorProvider;
import at.petrak.hexcasting.api.pigment.FrozenPigment;
import at.petrak.hexcasting.fabric.cc.HexCardinalComponents;
import at.petrak.hexcasting.fabric.cc.adimpl.CCPigment;

import dev.architectury.networking.NetworkManager;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;

import org.agent.hexstruction.networking.msg.HexstructionMessage;
import org.agent.hexstruction.networking.msg.HexstructionMessageC2S;
import org.agent.hexstruction.networking.msg.HexstructionMessageCompanion;
import org.agent.hexstruction.networking.msg.HexstructionMessageS2C;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Mixin does not weave here, so each test calls the handler at its injection point as Mixin would. */
class MixinHandlersTest {
	/**
	 * Receiver for each non-static ForgeXplatImplMixin handler called below.
	 */
	private final ForgeXplatImplMixin xplat = new ForgeXplatImplMixin();

	private static void inject(Class<?> mixin, Object target, String handler, Object... args) throws Exception {
		// Overloads share a name, so the class of the first argument picks one:
		// findMediaHolderExtension with a class_3222 skips an overload whose first parameter is
		// class_1799. A null first argument matches nothing, and no match throws
		// NoSuchElementException.
		Method method = Arrays.stream(mixin.getDeclaredMethods())
				.filter(m -> m.getName().equals(handler) && m.getParameterTypes()[0].isInstance(args[0])).findFirst().orElseThrow();
		method.setAccessible(true);
		method.invoke(target, args);
	}

	/** Gives what the Forge lookup returns once the handler has run at RETURN, with the captured local if it takes one. */
	private Object lookup(String handler, Object arg, Object returned, Object... local) throws Exception {
		// The callback must be cancellable, because Mixin's setReturnValue cancels it and throws
		// on one that is not; the third argument is the value the original method was about to
		// return.
		CallbackInfoReturnable<Object> cir = new CallbackInfoReturnable<>(handler, true, returned);
		inject(ForgeXplatImplMixin.class, xplat, handler, local.length == 0 ? new Object[] {arg, cir} : new Object[] {arg, cir, local[0]});
		return cir.getReturnValue();
	}

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void holderLookupsTakeTheCapabilityThenTheComponent() throws Exception {
		// Columns: handler, provider, component key, component to attach, and the capability
		// result, which is passed both as the returned value and as the captured Optional.
		Object[][] lookups = {
				{"findMediaHolderExtension", new class_1799(), HexCardinalComponents.MEDIA_HOLDER, new ADMediaHolder() {}, new ADMediaHolder() {}},
				{"findMediaHolderExtension", new class_3222("Steve"), HexCardinalComponents.MEDIA_HOLDER, new ADMediaHolder() {}, new ADMediaHolder() {}},
				{"findDataHolderExtension", new class_1799(), HexCardinalComponents.IOTA_HOLDER, new ADIotaHolder() {}, new ADIotaHolder() {}},
				{"findDataHolderExtension", new class_1297("Zombie"), HexCardinalComponents.IOTA_HOLDER, new ADIotaHolder() {}, new ADIotaHolder() {}},
				{"findHexHolderExtension", new class_1799(), HexCardinalComponents.HEX_HOLDER, new ADHexHolder() {}, new ADHexHolder() {}},
				{"findVariantHolderExtension", new class_1799(), HexCardinalComponents.VARIANT_ITEM, new ADVariantItem() {}, new ADVariantItem() {}},
		};
		for (Object[] l : lookups) {
			String handler = (String) l[0];
			// No capability and no component yet, so the result is null.
			assertNull(lookup(handler, l[1], null, Optional.empty()), handler);
			((ComponentKey) l[2]).attach(l[1], l[3]);
			assertSame(l[3], lookup(handler, l[1], null, Optional.empty()), handler);
			// Once a capability is present, its result wins over the attached component.
			assertSame(l[4], lookup(handler, l[1], l[4], Optional.of(l[4])), handler);
		}
	}

	@Test
	void pigmentsFallBackToTheComponent() throws Exception {
		class_1799 stack = new class_1799();
		assertEquals(false, lookup("isPigmentExtension", stack, false));
		HexCardinalComponents.PIGMENT.attach(stack, owner -> ColorProvider.MISSING);
		assertEquals(true, lookup("isPigmentExtension", stack, false));

		FrozenPigment pigment = new FrozenPigment(new class_1799(), UUID.randomUUID());
		ColorProvider fromCapability = new ColorProvider();
		ColorProvider fromComponent = new ColorProvider();
		// Each provider answers only for the pigment's owner; any other UUID gets null from
		// Map.get.
		ADPigment capability = Map.of(pigment.owner(), fromCapability)::get;
		CCPigment component = Map.of(pigment.owner(), fromComponent)::get;
		// Neither a capability nor a component on pigment.item(), so ColorProvider.MISSING is
		// expected even though the original returned null.
		assertSame(ColorProvider.MISSING, lookup("getColorProviderExtension", pigment, null, Optional.empty()));
		HexCardinalComponents.PIGMENT.attach(pigment.item(), component);
		assertSame(fromComponent, lookup("getColorProviderExtension", pigment, null, Optional.empty()));
		assertSame(fromCapability, lookup("getColorProviderExtension", pigment, null, Optional.of(capability)));
	}

	@Test
	void modPresenceChecksBothLoaders() {
		// No Forge list exists yet, so hexconnect has to be reported present without it.
		assertNull(ModList.get());
		assertTrue(xplat.isModPresent("hexconnect"));
		// After ModList.of, an id on the Forge list counts as present and one that neither loader
		// knows does not.
		ModList.of("hexcasting");
		assertTrue(xplat.isModPresent("hexcasting"));
		assertFalse(xplat.isModPresent("missing"));
	}

	/**
	 * Collects queued tasks instead of running them, so a test can count what a handler scheduled.
	 */
	record Context(Dist getEnv, class_1657 getPlayer, List<Runnable> queued) implements NetworkManager.PacketContext {
		@Override
		public void queue(Runnable task) {
			queued.add(task);
		}
	}

	/** Gives how many tasks a message queues when received on the given side. */
	private static int apply(Dist side, HexstructionMessage msg) throws Exception {
		Context ctx = new Context(side, new class_1657("Steve"), new ArrayList<>());
		CallbackInfo ci = new CallbackInfo("apply", true);
		// A null target works only because applyOverwriteInject is static; Method.invoke with null
		// on an instance method throws NullPointerException.
		inject(HexstructionMessageCompanionMixin.class, null, "applyOverwriteInject",
				new HexstructionMessageCompanion<>() {}, msg, (Supplier<NetworkManager.PacketContext>) () -> ctx, ci);
		// The original apply must be cancelled even when the message is for the other side and
		// nothing is queued.
		assertTrue(ci.isCancelled());
		return ctx.queued().size();
	}

	@Test
	void hexstructionPacketsAreAppliedOnlyOnTheirSide() throws Exception {
		HexstructionMessageS2C toClient = new HexstructionMessageS2C() {};
		HexstructionMessageC2S toServer = new HexstructionMessageC2S() {};
		// The client and server handlers each queue one task, so 1 means the message reached its
		// handler and 0 means it was dropped.
		assertEquals(1, apply(Dist.CLIENT, toClient));
		assertEquals(0, apply(Dist.CLIENT, toServer));
		assertEquals(1, apply(Dist.DEDICATED_SERVER, toServer));
		assertEquals(0, apply(Dist.DEDICATED_SERVER, toClient));
	}

	@Test
	void conditionalStaffItemsAreSkipped() throws Exception {
		CallbackInfo ci = new CallbackInfo("registerConditionalItems", true);
		inject(HextendedStavesItemsMixin.class, null, "cancelRegisterConditionalItems", ci);
		assertTrue(ci.isCancelled());
	}

	@Test
	void otherIngredientsKeepTheDefaultSerialization() {
		CallbackInfo ci = new CallbackInfo("toNetwork", true);
		// An uncancelled callback means the default toNetwork write still goes ahead.
		new IngredientMixin().toNetworkModification(new class_2540(), ci);
		assertFalse(ci.isCancelled());
	}
}
