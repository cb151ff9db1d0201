// Stand-in for the game's connection: hands packets between the client and the built-in server;
// each packet sent or received first goes through a PacketEvent, which a listener may cancel.
// The server's player list packets fill and empty the tab list (getPlayerInfoMap); the other players that
// it shows are RemotePlayers in the world, moved as the server tells; its stats packet ends the
// loading of a screen that waits for them.
// The server's side of it has a state and a handler (the handshake's, then the login's, then the server).
// A position-look from the server puts the player at its position and look. A villager's window opens
// a trade with a merchant (the first commit's VillagerEntity) that the trade list packet then fills;
// a horse's window opens its inventory screen. It keeps the player list that the server sends.
package game.core.client.network;

import app.core.text.TextComponent;
import client.api.events.PacketEvent;
import com.darkmagician6.eventapi.EventManager;
import game.core.client.GameClient;
import client.game.entity.VillagerEntity;
import client.game.trade.RecipeList;
import net.minecraft.network.EnumConnectionState;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.S2DPacketOpenWindow;
import net.minecraft.network.play.server.S3FPacketCustomPayload;
import java.io.IOException;
import game.core.client.entity.LocalPlayer;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S06PacketUpdateHealth;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.server.MinecraftServer;

public class NetworkManager {
    private final MinecraftServer server;
    private final String profileName;
    private LocalPlayer player;
    private EnumConnectionState connectionState = EnumConnectionState.HANDSHAKING;
    private Object netHandler;

    public NetworkManager(MinecraftServer server, String profileName) {
        this.server = server;
        this.profileName = profileName;
        server.addClient(this);
    }

    /** The player list: each player on the server by name, as the server told this client. */
    private final java.util.Map<String, app.core.client.network.NetworkPlayerInfo> playerInfo = new java.util.LinkedHashMap<>();

    public void addPlayerInfo(app.core.client.network.NetworkPlayerInfo info) {
        playerInfo.put(info.getGameProfile().getName(), info);
    }

    public app.core.client.network.NetworkPlayerInfo getPlayerInfo(String name) {
        return playerInfo.get(name);
    }

    /** The other players that the server showed this client, by the server's id for them. */
    public final java.util.Map<Integer, app.core.client.entity.RemotePlayer> otherPlayers = new java.util.HashMap<>();

    public app.core.client.network.NetworkPlayerInfo getPlayerInfo(java.util.UUID id) {
        for (app.core.client.network.NetworkPlayerInfo info : playerInfo.values()) {
            if (info.getProfile().getId().equals(id)) {
                return info;
            }
        }
        return null;
    }

    public java.util.Collection<app.core.client.network.NetworkPlayerInfo> getPlayerInfoMap() {
        return playerInfo.values();
    }

    public void setPlayer(LocalPlayer player) {
        this.player = player;
    }

    public LocalPlayer getPlayer() {
        return player;
    }

    public void setConnectionState(EnumConnectionState state) {
        connectionState = state;
    }

    public EnumConnectionState getConnectionState() {
        return connectionState;
    }

    /** The server's handler of this connection's packets at its state. */
    public void setNetHandler(Object handler) {
        netHandler = handler;
    }

    public Object getNetHandler() {
        return netHandler;
    }

    /** The connection itself (the game's play handler and its connection are one here). */
    public NetworkManager getNetworkManager() {
        return this;
    }

    /** The built-in server's connection stays open while the game runs. */
    public boolean isChannelOpen() {
        return true;
    }

    /** Packets are handed over as they are sent, so none wait here. */
    public void processReceivedPackets() {
    }

    public void checkDisconnected() {
    }

    public void addToSendQueue(Packet packet) {
        sendPacket(packet);
    }

    /** Tells the server a creative player's window slot now holds the stack. */
    public void sendSlotUpdate(client.game.item.ItemStack stack, int slot) {
        sendPacket(new net.minecraft.network.play.client.C10PacketCreativeInventoryAction(slot, stack));
    }

    public String getProfileName() {
        return profileName;
    }

    public synchronized void sendPacket(Packet packet) {
        PacketEvent event = EventManager.call(new PacketEvent(packet));
        if (!event.isCancelled()) {
            server.processPacket(this, event.getPacket());
        }
    }

    public synchronized void receivePacket(Packet packet) {
        PacketEvent event = new PacketEvent(packet);
        event.fromServer = true;
        EventManager.call(event);
        if (event.isCancelled()) {
            return;
        }
        if (event.getPacket() instanceof net.minecraft.network.play.server.S38PacketPlayerListItem) {
            net.minecraft.network.play.server.S38PacketPlayerListItem list = (net.minecraft.network.play.server.S38PacketPlayerListItem) event.getPacket();
            for (net.minecraft.network.play.server.S38PacketPlayerListItem.AddPlayerData data : list.players) {
                if (list.action == net.minecraft.network.play.server.S38PacketPlayerListItem.Action.ADD_PLAYER) {
                    addPlayerInfo(new app.core.client.network.NetworkPlayerInfo(data));
                } else {
                    playerInfo.remove(data.getProfile().getName());
                }
            }
        } else if (event.getPacket() instanceof net.minecraft.network.play.server.S0CPacketSpawnPlayer && player != null) {
            net.minecraft.network.play.server.S0CPacketSpawnPlayer spawn = (net.minecraft.network.play.server.S0CPacketSpawnPlayer) event.getPacket();
            app.core.client.entity.RemotePlayer other = new app.core.client.entity.RemotePlayer(player.worldObj, spawn.profile);
            other.setLocationAndAngles(spawn.x, spawn.y, spawn.z, spawn.yaw, spawn.pitch);
            player.worldObj.spawnEntityInWorld(other);
            otherPlayers.put(spawn.entityId, other);
        } else if (event.getPacket() instanceof net.minecraft.network.play.server.S18PacketEntityTeleport && player != null) {
            net.minecraft.network.play.server.S18PacketEntityTeleport move = (net.minecraft.network.play.server.S18PacketEntityTeleport) event.getPacket();
            app.core.client.entity.RemotePlayer other = otherPlayers.get(move.entityId);
            if (other != null) {
                other.setPositionAndRotation2(move.x, move.y, move.z, move.yaw, move.pitch, 3, true);
            }
        } else if (event.getPacket() instanceof net.minecraft.network.play.server.S37PacketStatistics) {
            if (GameClient.getInstance().currentScreen instanceof app.game.client.gui.Interactive) {
                ((app.game.client.gui.Interactive) GameClient.getInstance().currentScreen).finishLoading();
            }
        } else if (event.getPacket() instanceof S02PacketChat) {
            TextComponent line = ((S02PacketChat) event.getPacket()).getChatComponent();
            GameClient.getInstance().printChatMessage(line);
        } else if (event.getPacket() instanceof S06PacketUpdateHealth && player != null) {
            player.health = ((S06PacketUpdateHealth) event.getPacket()).health;
        } else if (event.getPacket() instanceof S08PacketPlayerPosLook && player != null) {
            S08PacketPlayerPosLook look = (S08PacketPlayerPosLook) event.getPacket();
            player.setPosition(look.x, look.y, look.z);
            player.rotationYaw = look.yaw;
            player.rotationPitch = look.pitch;
        } else if (event.getPacket() instanceof S2DPacketOpenWindow && player != null) {
            S2DPacketOpenWindow open = (S2DPacketOpenWindow) event.getPacket();
            if ("minecraft:villager".equals(open.type)) {
                player.displayVillagerTradeGui(new VillagerEntity(player, open.title));
                GameClient.getInstance().displayGuiScreen(new game.core.client.gui.inventory.MerchantGui((__i.__s.__u.PlayerInventoryContainer) player.openedWindow, player.tradingWith));
            } else if ("EntityHorse".equals(open.type) && GameClient.world.getEntityByID(open.entityId) instanceof game.base.entity.passive.HorseEntity) {
                game.base.entity.passive.HorseEntity horse = (game.base.entity.passive.HorseEntity) GameClient.world.getEntityByID(open.entityId);
                GameClient.getInstance().displayGuiScreen(new game.core.client.gui.inventory.HorseInventoryGui(player.inventory, horse.horseChest, horse));
            }
        } else if (event.getPacket() instanceof S3FPacketCustomPayload && player != null && player.tradingWith != null) {
            S3FPacketCustomPayload payload = (S3FPacketCustomPayload) event.getPacket();
            if ("MC|TrList".equals(payload.channel)) {
                PacketBuffer data = payload.data;
                data.readInt();
                try {
                    player.tradingWith.setRecipes(RecipeList.read(data));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
