/*
 * Checks how NbtUtils reads and writes a player profile in tags, and how it compares tags. One
 * test places a head item with an owner tag, reads the profile back from the tile entity, and
 * breaks the block. It then round-trips the dropped item's owner through NbtIo before comparing.
 * The other tests call NbtUtils directly on hand-built tags.
 */
package lib.mc.nbt;

import __i.__s.__h.NbtIo;
import __i.__s.__i.Items;
import client.game.item.ItemStack;
import client.game.tileentity.SkullTileEntity;
import client.main.Main;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import game.core.client.GameClient;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

/** A player head's owner, read from and written to its tags by NbtUtils, and the tags' comparison. */
class NbtUtilsTest {
    @TempDir
    File dir;

    /**
     * Builds a SkullOwner-shaped compound: Name, Id, and Properties holding a textures list with
     * one Value and Signature pair. The signature is fixed, so calls differ only in name, id and
     * texture.
     */
    private static CompoundTag owner(String name, String id, String texture) {
        CompoundTag tag = new CompoundTag();
        tag.setString("Name", name);
        tag.setString("Id", id);
        CompoundTag value = new CompoundTag();
        value.setString("Value", texture);
        value.setString("Signature", "signed");
        ListTag textures = new ListTag();
        textures.add(value);
        CompoundTag properties = new CompoundTag();
        properties.setTag("textures", textures);
        tag.setTag("Properties", properties);
        return tag;
    }

    @Test
    void aPlacedPlayerHeadKeepsItsOwnerAndDropsItAgain() throws Exception {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos pos = new BlockPos(5, 4, 5);
        ItemStack head = new ItemStack(Items.SKULL, 1, 3);
        head.setTagCompound(new CompoundTag());
        String id = "0f5b3b9e-2c1a-4d6e-9a8b-7c6d5e4f3a2b";
        head.getTagCompound().setTag("SkullOwner", owner("Steve", id, "skin"));
        // The head is used on the top face of the block below pos, so it is placed at pos itself,
        // which is where the tile entity is read next.
        assertTrue(head.onItemUse(GameClient.player, world, pos.down(), Direction.UP, 0.5F, 1.0F, 0.5F));

        GameProfile profile = ((SkullTileEntity) world.getTileEntity(pos)).getPlayerProfile();
        assertEquals("Steve", profile.getName());
        assertEquals(UUID.fromString(id), profile.getId());
        Property texture = profile.getProperties().get("textures").iterator().next();
        assertEquals("skin", texture.getValue());
        assertEquals("signed", texture.getSignature());

        world.setBlockToAir(pos);
        // Breaking the block drops the head, and the first dropped item is removed from the list
        // so that its SkullOwner can be checked.
        CompoundTag dropped = world.droppedItems.remove(0).getTagCompound().getCompoundTag("SkullOwner");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        NbtIo.write(dropped, out);
        CompoundTag saved = NbtIo.read(new ByteArrayInputStream(out.toByteArray()));
        assertTrue(NbtUtils.compare(owner("Steve", id, "skin"), saved, false), "the drop carries the owner, saved and read back alike");
        // Changing only the name, and then only the texture, must each break the match, so both
        // parts are compared.
        assertFalse(NbtUtils.compare(owner("Alex", id, "skin"), saved, false));
        assertFalse(NbtUtils.compare(owner("Steve", id, "other"), saved, false));
    }

    @Test
    void profilesNeedANameOrAnIdAndAMalformedIdIsLeftOut() {
        assertNull(NbtUtils.readGameProfile(new CompoundTag()));
        CompoundTag tag = new CompoundTag();
        tag.setString("Id", "not an id");
        tag.setString("Name", "Steve");
        GameProfile profile = NbtUtils.readGameProfile(tag);
        assertEquals("Steve", profile.getName());
        // An Id that is not a UUID leaves the id null but keeps the name. Writing that profile
        // then leaves out Id, and leaves out Properties because it is empty.
        assertNull(profile.getId());
        CompoundTag written = NbtUtils.writeGameProfile(new CompoundTag(), profile);
        assertFalse(written.hasKey("Id"));
        assertFalse(written.hasKey("Properties"), "no properties, no compound");
    }

    @Test
    void aComparedCompoundMayHaveMoreAndUnorderedListsMatchAnyOrder() {
        CompoundTag small = new CompoundTag();
        small.setInteger("a", 1);
        CompoundTag big = small.copy();
        big.setString("b", "x");
        assertTrue(NbtUtils.compare(null, big, false), "nothing asked, anything matches");
        // The comparison is one-sided: every key of the first tag must be in the second, and extra
        // keys in the second are allowed, so swapping the arguments fails.
        assertTrue(NbtUtils.compare(small, big, false));
        assertFalse(NbtUtils.compare(big, small, false));
        assertFalse(NbtUtils.compare(small, new IntTag(1), false), "another type");

        ListTag twice = new ListTag();
        twice.add(small);
        twice.add(small);
        ListTag both = new ListTag();
        both.add(big);
        both.add(small);
        // With the flag true, each element of the first list needs some match in the second. Both
        // copies of small match the same small in both, and big is never asked for.
        assertTrue(NbtUtils.compare(twice, both, true), "each element needs a match, the same one may serve");
        assertFalse(NbtUtils.compare(twice, both, false), "in order, lists are equal or not");
        assertFalse(NbtUtils.compare(new ListTag(), both, true), "an empty list matches only an empty list");
    }
}
