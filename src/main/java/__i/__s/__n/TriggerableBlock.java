/*
 * Keeps a block whose only state is a Boolean TRIGGERED flag and hands its real work to a
 * companion object of type _16, fetched with world.g(pos) and reached through vf(). The neighbor
 * handler compares world.he(pos) with the stored flag and flips the flag on each change, but calls
 * world.m(pos, this, o(world)) only on the false-to-true edge. Separately, h(world, pos, state,
 * random) calls vf().g(world) on the companion and then world.x(pos, this). Interaction, the w
 * value and placement setup also go through vf(); each falls back to false, 0 or no action when
 * the position does not hold a _16. The flag travels in bit 0 of the meta integer in both
 * directions.
 */
package __i.__s.__n;

import java.util.Random;

/**
 * The triggerable block is a block which does not do anything itself, but which can instead execute commands.
 */
public class TriggerableBlock extends QETBlockContainer {

    /**
     * The single property this class reads and writes, built from the name "triggered". usf
     * registers it, sk and o(state) map it to bit 0 of meta, and every read casts the stored value
     * to Boolean.
     */
    public static final __i.__s.__n.__pm.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_5 TRIGGERED = __i.__s.__n.__pm.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_5.gw("triggered");

    /**
     * Passes two static values to the parent constructor, then gives hm the value that eue.ufl().m
     * builds from TRIGGERED and false. A fresh block therefore starts with the flag false, which
     * matches what the placement method at the end returns.
     */
    public TriggerableBlock() {
        // These two static values are passed through unchanged to QETBlockContainer.
        super(__i.__s.__n.__t.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.jcx, __i.__s.__n.__t.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2.jrf);
        hm(eue.ufl().m((__i.__s.__n.__pm.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2) TRIGGERED, false));
    }

    /**
     * Returns a new _16 for any world and any meta. The instanceof _16 checks in the other methods
     * expect exactly this type at the block's position.
     */
    @Override
    public __i.__s.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_6 h(__i.__s.__e.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_7 world, int meta) {
        return new __i.__s.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientP_16();
    }

    /**
     * Edge detector. If world.hsz is true, nothing happens. Otherwise the current powered value is
     * compared with the stored flag, and only a mismatch leads to a write. When both values
     * already agree, for example a second update while still powered, nothing is written or
     * called.
     */
    @Override
    public void m(__i.__s.__e.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_7 world, __i.__s.__r.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerC pos, __i.__s.__n.__m.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe state, __PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPow_14 neighborBlock) {
        if (!world.hsz) {
            // The boolean returned by world.he(pos) is compared against the stored flag on every
            // neighbor update.
            boolean powered = world.he(pos);
            // The flag was last written by this method or by placement, so it records the powered
            // value seen at the previous change.
            boolean triggered = (Boolean) state.h((__i.__s.__n.__pm.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2) TRIGGERED);

            // Rising edge. Example: powered=true and triggered=false, so the flag becomes true and
            // world.m(pos, this, 1) is called once. A later update with powered=true finds
            // triggered=true and skips both calls, so holding the input on produces one call, not
            // one per update.
            if (powered && !triggered) {
                // The flag is written before the call on the next line, so any update arriving
                // after this point already sees triggered=true and cannot repeat the call. The
                // value 4 is passed as given.
                world.m(pos, state.m((__i.__s.__n.__pm.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2) TRIGGERED, true), 4);
                // The third argument comes from o(world), which always returns 1.
                world.m(pos, this, o(world));
            } else if (!powered && triggered) {
                world.m(pos, state.m((__i.__s.__n.__pm.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2) TRIGGERED, false), 4);
            }
        }
    }

    /**
     * Looks up the object at pos and acts only if it is a _16. In that case it calls vf().g(world)
     * and then world.x(pos, this), in that order. The state and random parameters are not read.
     */
    @Override
    public void h(__i.__s.__e.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_7 world, __i.__s.__r.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerC pos, __i.__s.__n.__m.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe state, Random random) {
        __i.__s.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_6 blockEntity = world.g(pos);

        // A null result from world.g fails instanceof, so a missing companion makes this method do
        // nothing.
        if (blockEntity instanceof __i.__s.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientP_16) {
            ((__i.__s.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientP_16) blockEntity).vf().g(world);
            // Runs only after g(world) has returned, and only on the _16 path.
            world.x(pos, this);
        }
    }

    /**
     * Always returns 1, whatever world is passed. The neighbor handler uses it as the last
     * argument of world.m.
     */
    @Override
    public int o(__i.__s.__e.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_7 world) {
        return 1;
    }

    /**
     * Returns whatever vf().hv(player) returns when pos holds a _16, and false otherwise,
     * including when world.g returns null. The side and hit coordinates are not read.
     */
    @Override
    public boolean m(__i.__s.__e.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_7 world, __i.__s.__r.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerC pos, __i.__s.__n.__m.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe state, __i.__s.__z.__mm.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerC player, __i.__s.__r.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe_2 hitSide, float hitX, float hitY, float hitZ) {
        __i.__s.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_6 blockEntity = world.g(pos);
        return blockEntity instanceof __i.__s.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientP_16 ? ((__i.__s.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientP_16) blockEntity).vf().hv(player) : false;
    }

    /**
     * Returns true unconditionally.
     */
    @Override
    public boolean usl() {
        return true;
    }

    /**
     * Returns vf().ukv() from the companion at pos, or 0 when world.g(pos) is not a _16, including
     * null.
     */
    @Override
    public int w(__i.__s.__e.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_7 world, __i.__s.__r.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerC pos) {
        __i.__s.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_6 blockEntity = world.g(pos);
        return blockEntity instanceof __i.__s.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientP_16 ? ((__i.__s.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientP_16) blockEntity).vf().ukv() : 0;
    }

    /**
     * Placement setup on the companion. It does nothing at all if pos does not hold a _16.
     */
    @Override
    public void m(__i.__s.__e.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_7 world, __i.__s.__r.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerC pos,
                  __i.__s.__n.__m.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe state, __i.__s.__z.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2 placer, __i.__s.__m.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_8 stack) {
        __i.__s.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_6 blockEntity = world.g(pos);

        if (blockEntity instanceof __i.__s.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientP_16) {
            // Both calls below use this one vf() result.
            __i.__s.__p.__mf.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe trigger = ((__i.__s.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientP_16) blockEntity).vf();

            // oe is called with stack.wh() only when stack.urr() is true; otherwise the companion
            // keeps whatever it already had.
            if (stack.urr()) {
                trigger.oe(stack.wh());
            }

            // Runs regardless of the urr branch above, but only when world.hsz is false. There it
            // passes xi the result of world.nn().hl("sendCommandFeedback").
            if (!world.hsz) {
                trigger.xi(world.nn().hl("sendCommandFeedback"));
            }
        }
    }

    /**
     * Always returns 0 and never reads random.
     */
    @Override
    public int q(Random random) {
        return 0;
    }

    /**
     * Always returns 3.
     */
    @Override
    public int usu() {
        return 3;
    }

    /**
     * Decodes meta by testing bit 0 only. For example, meta 3 or 1 gives TRIGGERED true, and meta
     * 2 or 0 gives false. Higher bits are ignored, so several meta values map to the same state.
     */
    @Override
    public __i.__s.__n.__m.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe sk(int meta) {
        // Starts from uyz() and sets only TRIGGERED, so no other property is taken from meta.
        return uyz().m((__i.__s.__n.__pm.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2) TRIGGERED, (meta & 1) > 0);
    }

    /**
     * Encodes the state as meta, the inverse of sk. TRIGGERED true gives 1 and false gives 0. So
     * o(sk(m)) equals m & 1, e.g. sk(3) encodes back to 1.
     */
    @Override
    public int o(__i.__s.__n.__m.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe state) {
        // Starts at 0 so that an untriggered state encodes as 0, and only bit 0 can ever be set.
        int flags = 0;

        if ((Boolean) state.h((__i.__s.__n.__pm.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2) TRIGGERED)) {
            flags |= 1;
        }

        return flags;
    }

    /**
     * Builds the property container from this block and an array holding only TRIGGERED. A new
     * property would have to be added here as well as to sk and o(state).
     */
    @Override
    protected __i.__s.__n.__m.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2 usf() {
        return new __i.__s.__n.__m.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2(this, new __i.__s.__n.__pm.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2[] {
                TRIGGERED
        });
    }

    /**
     * Ignores every argument and returns uyz() with TRIGGERED set to false. A newly placed block
     * therefore starts untriggered, and its first powered neighbor update counts as a rising edge.
     */
    @Override
    public __i.__s.__n.__m.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe m(__i.__s.__e.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_7 world,
                                                    __i.__s.__r.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerC pos, __i.__s.__r.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe_2 side, float hitX, float hitY, float hitZ, int meta,
                                                    __i.__s.__z.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2 placer) {
        return uyz().m((__i.__s.__n.__pm.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2) TRIGGERED, false);
    }
}
