// Stand-in for the game's built-in server: it takes the packets that the client's connection sends,
// answers chat (a line is broadcast as "<name> line"; a "/" command runs through its command manager,
// the first commit's ServerCommandManager, for the connection's player, and one that it does not know is
// refused); it is an integrated server (not a dedicated one), and it keeps its log
// and follows the movement packets: a player who lands (by the packets' ground flag) after a fall
// of more than 3 blocks takes the damage, which the server sends back as the player's health.
// A player that joins is put at its place with a position-look and gets the player list (each player who
// joined), which each other player gets the new one added to; each is shown the others (S0C), and a
// player's movement is sent to the others (S18); a movement of more than 10 blocks
// in one packet is refused: the server sends the player back to where it was, with its last look.
// A player who interacts with a villager (in the one world that the game and this server share)
// gets its trade window: the window (PlayerInventoryContainer, the player the villager's customer; the
// trade is made there), then the villager's trades on the "MC|TrList" channel.
// A player's entity action wakes it from its bed, or opens the inventory of the tame horse it rides. Each
// client is told of the players on the server (its player list) as one joins; a spectate request takes
// the player to the player with that id.
// A new connection's handshake (C00Handshake) goes to its handshake handler, which installs a login
// handler; the player's join accepts it (the connection turns to the play state).
// A request for the stats is answered with the stats packet.
// Its scoreboard sends each change to the connected players; a player's fall damage sets its score
// in each health objective.
// A player's dig that breaks a block harvests it: the block is told first, and in survival it drops its items.
package net.minecraft.server;

import __i.__s.__o.__i.HandshakeHandler;
import app.core.text.TextComponent;
import app.game.entity.player.EntityPlayerMP;
import app.game.scoreboard.ObjectiveCriteria;
import app.game.scoreboard.ScoreObjective;
import app.game.scoreboard.ScoreboardSaveData;
import app.game.scoreboard.ServerScoreboard;
import game.common.command.CommandManager;
import game.core.client.network.NetworkManager;
import client.game.entity.passive.Villager;
import game.common.util.TranslatedMessage;
import game.core.client.GameClient;
import game.core.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.handshake.INetHandlerHandshakeServer;
import net.minecraft.network.handshake.client.C00Handshake;
import net.minecraft.server.network.NetHandlerLoginServer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import net.minecraft.network.play.client.C0BPacketEntityAction;
import net.minecraft.network.play.client.C18PacketSpectate;
import game.base.entity.passive.HorseEntity;
import net.minecraft.network.play.server.S2DPacketOpenWindow;
import net.minecraft.network.play.server.S3FPacketCustomPayload;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.server.S06PacketUpdateHealth;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S38PacketPlayerListItem;
import net.minecraft.server.management.ServerConfigurationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the game's abstract, looping server, this one is concrete and has no tick loop: each
 * packet is handled in processPacket at once, on the caller's thread.
 */
public class MinecraftServer {
    /** The clock the server's caches go by. */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    private static MinecraftServer server;
    private final net.minecraft.server.management.PlayerProfileCache profileCache = new net.minecraft.server.management.PlayerProfileCache();
    private final List<NetworkManager> clients = new ArrayList<>();
    /** The clients whose players joined, in the order they joined. */
    private final List<NetworkManager> joined = new ArrayList<>();
    private final List<Packet> received = new ArrayList<>();
    private final Map<NetworkManager, PlayerState> players = new HashMap<>();
    private final mod.game.command.ServerCommandManager commandManager;
    /** The worlds that the server runs: the one world that it shares with the game. */
    public final game.core.world.World[] worldServers = new game.core.world.World[1];
    /** The server's log: each line that it logs. */
    public final List<String> log = new ArrayList<>();
    private int windowId;
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();
    private final ServerScoreboard scoreboard = new ServerScoreboard(this);
    public final ScoreboardSaveData scoreboardData = new ScoreboardSaveData();

    /** What the server knows of a client's player. */
    public static class PlayerState {
        public double x = Double.NaN;
        public double y = Double.NaN;
        public double z = Double.NaN;
        public float yaw;
        public float pitch;
        public float fallDistance;
        public float health = 20.0F;
    }

    public MinecraftServer() {
        server = this;
        scoreboard.setSaveData(scoreboardData);
        commandManager = new mod.game.command.ServerCommandManager();
    }

    public boolean isDedicatedServer() {
        // This stub fixes the answer at false, while the game's server class leaves it abstract
        // for its integrated and dedicated subclasses.
        return false;
    }

    /** Whether the console's commands are echoed to the operators. */
    public boolean func_183002_r() {
        return true;
    }

    /** Whether the remote console's commands are echoed to the operators. */
    public boolean func_181034_q() {
        return true;
    }

    /** The server as a command sender: its messages go to its log. */
    public void sendMessage(TranslatedMessage message) {
        log.add(message.getUnformattedText());
    }

    public ServerConfigurationManager getConfigurationManager() {
        return configurationManager;
    }

    public ServerScoreboard getScoreboard() {
        return scoreboard;
    }

    public static MinecraftServer getServer() {
        return server;
    }

    /** The profiles of the players who joined. */
    public net.minecraft.server.management.PlayerProfileCache getPlayerProfileCache() {
        return profileCache;
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public synchronized void addClient(NetworkManager connection) {
        clients.add(connection);
        players.put(connection, new PlayerState());
        configurationManager.add(new EntityPlayerMP(connection));
        connection.setNetHandler(new HandshakeHandler(this, connection));
    }

    /** Every packet that reached the server, in order. */
    public synchronized List<Packet> getReceivedPackets() {
        return new ArrayList<>(received);
    }

    public synchronized PlayerState getPlayerState(NetworkManager connection) {
        return players.get(connection);
    }

    /** The player of that connection joins at x, y, z: the server puts it there with its look. */
    public synchronized void join(NetworkManager connection, double x, double y, double z) {
        PlayerState player = players.get(connection);
        player.x = x;
        player.y = y;
        player.z = z;
        profileCache.addEntry(configurationManager.getPlayer(connection).getGameProfile());
        connection.receivePacket(new S08PacketPlayerPosLook(x, y, z, player.yaw, player.pitch));
        joined.add(connection);
        EntityPlayerMP joining = configurationManager.getPlayer(connection);
        S38PacketPlayerListItem everyone = new S38PacketPlayerListItem(S38PacketPlayerListItem.Action.ADD_PLAYER);
        for (NetworkManager client : joined) {
            EntityPlayerMP other = configurationManager.getPlayer(client);
            everyone.players.add(everyone.new AddPlayerData(other.getGameProfile(), 0, game.base.world.WorldOptions.GameMode.SURVIVAL, null));
            if (client != connection) {
                S38PacketPlayerListItem added = new S38PacketPlayerListItem(S38PacketPlayerListItem.Action.ADD_PLAYER);
                added.players.add(added.new AddPlayerData(joining.getGameProfile(), 0, game.base.world.WorldOptions.GameMode.SURVIVAL, null));
                client.receivePacket(added);
            }
        }
        connection.receivePacket(everyone);
        for (NetworkManager client : joined) {
            if (client != connection) {
                PlayerState other = players.get(client);
                EntityPlayerMP shown = configurationManager.getPlayer(client);
                connection.receivePacket(new net.minecraft.network.play.server.S0CPacketSpawnPlayer(shown.entityId, shown.getGameProfile(), other.x, other.y, other.z, other.yaw, other.pitch));
                client.receivePacket(new net.minecraft.network.play.server.S0CPacketSpawnPlayer(joining.entityId, joining.getGameProfile(), x, y, z, player.yaw, player.pitch));
            }
        }
        if (connection.getNetHandler() instanceof NetHandlerLoginServer) {
            ((NetHandlerLoginServer) connection.getNetHandler()).tryAcceptPlayer();
        }
    }

    /**
     * A player's dig that breaks the block (its stop, or a start where the block goes at one hit or the player
     * is in creative; not with a sword in creative): the block is told before it goes, and in survival it drops its items.
     */
    private void harvest(game.core.entity.player.Player player, C07PacketPlayerDigging dig) {
        game.core.world.World world = player.worldObj;
        BlockPos pos = dig.getPosition();
        BlockState state = world.getBlockState(pos);
        boolean creative = player.capabilities.isCreativeMode;
        boolean breaks = dig.getStatus() == C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK || dig.getStatus() == C07PacketPlayerDigging.Action.START_DESTROY_BLOCK
                && (creative || state.getBlock().getBreakProgress(player, world, pos) >= 1.0F);
        if (!breaks || state.getMaterial() == game.core.block.material.Material.AIR
                || creative && player.getHeldItem() != null && player.getHeldItem().getItem() instanceof game.engine.item.SwordItem) {
            return;
        }
        state.getBlock().onBlockHarvested(world, pos, state, player);
        if (!creative) {
            state.getBlock().dropBlockAsItem(world, pos, world.getBlockState(pos), 0);
        }
    }

    public synchronized void processPacket(NetworkManager from, Packet packet) {
        received.add(packet);
        if (packet instanceof C00Handshake && from.getNetHandler() instanceof INetHandlerHandshakeServer) {
            ((INetHandlerHandshakeServer) from.getNetHandler()).processHandshake((C00Handshake) packet);
        }
        if (packet instanceof C03PacketPlayer && ((C03PacketPlayer) packet).moving) {
            PlayerState player = players.get(from);
            C03PacketPlayer move = (C03PacketPlayer) packet;
            double dx = move.x - player.x, dy = move.y - player.y, dz = move.z - player.z;
            if (dx * dx + dy * dy + dz * dz > 100.0D) {
                from.receivePacket(new S08PacketPlayerPosLook(player.x, player.y, player.z, player.yaw, player.pitch));
                return;
            }
            if (move.rotating) {
                player.yaw = move.yaw;
                player.pitch = move.pitch;
            }
            player.x = move.x;
            player.z = move.z;
            if (move.onGround) {
                if (player.fallDistance > 3.0F) {
                    player.health -= (float) Math.ceil(player.fallDistance - 3.0F);
                    from.receivePacket(new S06PacketUpdateHealth(player.health));
                    for (ScoreObjective objective : new ArrayList<>(scoreboard.getScoreObjectives())) {
                        if (objective.getCriteria() == ObjectiveCriteria.HEALTH && from.getPlayer() != null) {
                            scoreboard.getValueFromObjective(from.getProfileName(), objective)
                                    .setScorePoints(objective.getCriteria().computeScore(Collections.singletonList(from.getPlayer())));
                        }
                    }
                }
                player.fallDistance = 0.0F;
            } else if (move.y < player.y) {
                player.fallDistance += (float) (player.y - move.y);
            }
            player.y = move.y;
            for (NetworkManager client : joined) {
                if (client != from) {
                    client.receivePacket(new net.minecraft.network.play.server.S18PacketEntityTeleport(configurationManager.getPlayer(from).entityId, player.x, player.y, player.z, player.yaw, player.pitch));
                }
            }
        }
        if (packet instanceof net.minecraft.network.play.client.C16PacketClientStatus
                && ((net.minecraft.network.play.client.C16PacketClientStatus) packet).state == net.minecraft.network.play.client.C16PacketClientStatus.EnumState.REQUEST_STATS) {
            from.receivePacket(new net.minecraft.network.play.server.S37PacketStatistics());
        }
        // The villager is looked up in the client's world, while the game's server looks the
        // entity up in its own world.
        if (packet instanceof C02PacketUseEntity && !((C02PacketUseEntity) packet).attack && GameClient.world != null) {
            for (Entity entity : new ArrayList<>(GameClient.world.loadedEntityList)) {
                if (entity.entityId == ((C02PacketUseEntity) packet).entityId && entity instanceof Villager && from.getPlayer() != null) {
                    windowId = windowId % 100 + 1;
                    ((Villager) entity).setCustomer(from.getPlayer());
                    from.getPlayer().openedWindow = new __i.__s.__u.PlayerInventoryContainer(from.getPlayer().inventory, (Villager) entity, from.getPlayer().worldObj);
                    from.receivePacket(new S2DPacketOpenWindow(windowId, "minecraft:villager", new TranslatedMessage("entity.Villager.name")));
                    PacketBuffer data = new PacketBuffer();
                    data.writeInt(windowId);
                    ((Villager) entity).getRecipes().write(data);
                    from.receivePacket(new S3FPacketCustomPayload("MC|TrList", data));
                }
            }
        }
        if (packet instanceof C07PacketPlayerDigging && from.getPlayer() != null) {
            harvest(from.getPlayer(), (C07PacketPlayerDigging) packet);
        }
        if (packet instanceof C0BPacketEntityAction && from.getPlayer() != null) {
            game.core.entity.player.Player player = from.getPlayer();
            if (((C0BPacketEntityAction) packet).action == C0BPacketEntityAction.Action.STOP_SLEEPING) {
                player.wakeUpPlayer();
            } else if (player.ridingEntity instanceof HorseEntity && ((HorseEntity) player.ridingEntity).isTame()) {
                windowId = windowId % 100 + 1;
                HorseEntity horse = (HorseEntity) player.ridingEntity;
                from.receivePacket(new S2DPacketOpenWindow(windowId, "EntityHorse", horse.horseChest.getDisplayName(), horse.entityId));
            }
        }
        if (packet instanceof net.minecraft.network.play.client.C10PacketCreativeInventoryAction && from.getPlayer() != null && from.getPlayer().capabilities.isCreativeMode) {
            net.minecraft.network.play.client.C10PacketCreativeInventoryAction action = (net.minecraft.network.play.client.C10PacketCreativeInventoryAction) packet;
            if (action.getSlotId() >= 1 && action.getSlotId() < 45) {
                from.getPlayer().inventoryContainer.getSlot(action.getSlotId()).putStack(action.getStack());
            }
        }
        if (packet instanceof C18PacketSpectate && from.getPlayer() != null) {
            for (Entity entity : new ArrayList<>(GameClient.world.loadedEntityList)) {
                if (entity instanceof game.core.entity.player.Player && ((game.core.entity.player.Player) entity).getGameProfile().getId().equals(((C18PacketSpectate) packet).id)) {
                    PlayerState player = players.get(from);
                    player.x = entity.posX;
                    player.y = entity.posY;
                    player.z = entity.posZ;
                    from.receivePacket(new S08PacketPlayerPosLook(player.x, player.y, player.z, player.yaw, player.pitch));
                }
            }
        }
        if (packet instanceof C01PacketChatMessage) {
            String message = ((C01PacketChatMessage) packet).getMessage();
            if (message.startsWith("/") && commandManager.getCommands().containsKey(message.substring(1).split(" ")[0])) {
                commandManager.executeCommand(configurationManager.getPlayer(from), message.substring(1));
            } else if (message.startsWith("/")) {
                // The game answers an unknown command with a red translated
                // "commands.generic.notFound" message, while this stub sends a fixed text with the
                // command line appended.
                from.receivePacket(new S02PacketChat(new TextComponent("§cUnknown command: " + message)));
            } else {
                // Chat goes to every connection passed to addClient, even one whose player never
                // joined, while the game sends chat only to the players in its player list.
                for (NetworkManager client : clients) {
                    client.receivePacket(new S02PacketChat(new TextComponent("<" + from.getProfileName() + "> " + message)));
                }
            }
        }
    }
}
