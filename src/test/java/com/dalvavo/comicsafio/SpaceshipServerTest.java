/*
 * Exercises ships on the server: boarding by holding use on a ship entity, flying and leaving
 * while inside, fuel refill and save data, and riding a ship as a vehicle. The server path is
 * loaded once for the class, while field initialisers give each test a fresh level with the player
 * Steve already in it. The helpers spawn ships, build the minimal ship tag, and tick the level
 * while interacting every fourth tick. Positions are compared as Vec3 strings, so they must match
 * exactly.
 */
package com.dalvavo.comicsafio;

import static org.junit.jupiter.api.Assertions.*;

import com.dalvavo.comicsafio.entity.ModEntities;
import com.dalvavo.comicsafio.entity.custom.SpaceshipEntity;
import com.dalvavo.comicsafio.interfaces.IPlayerSpaceShip;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ServerboundPlayerInputPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.comicsafio.host.Start;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Boarding, flying, leaving, saving and piloting, on the server as the game ticks it. */
class SpaceshipServerTest {
    /**
     * Declared before player because join reads level during field initialisation; with the order
     * reversed, join would receive a null level.
     */
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = join("Steve");
    /**
     * The same object as player, seen through the mod's interface.
     */
    final IPlayerSpaceShip pilot = (IPlayerSpaceShip) player;

    @BeforeAll
    static void load() throws Exception {
        Start.load("server", null);
    }

    ServerPlayer join(String name) {
        ServerPlayer joined = new ServerPlayer(level, name);
        level.m_8847_(joined);
        return joined;
    }

    SpaceshipEntity spawnShip(double x, double y, double z) {
        // The position is set before the ship is added to the level.
        SpaceshipEntity ship = ModEntities.SPACESHIP.get().create(level);
        ship.m_6034_(x, y, z);
        level.m_8847_(ship);
        return ship;
    }

    static CompoundTag shipTag() {
        // Holds only the entity id; ClientTest's board helper reuses it.
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", "comicsafio:spaceship");
        return tag;
    }

    static void assertAt(double x, double y, double z, Entity entity) {
        // Compared through toString, so there is no tolerance: 2.1 must come out as exactly 2.1.
        assertEquals(new Vec3(x, y, z).toString(), entity.m_20182_().toString());
    }

    /** Holding "use" interacts every 4 ticks. */
    void holdUse(SpaceshipEntity ship, int ticks) {
        // Stops as soon as the ship is removed, which is what finishing boarding does.
        for (int t = 0; t < ticks && !ship.isRemoved(); t++) {
            // Interacts on ticks 0, 4, 8 and so on, so a two- or three-tick hold gives exactly one
            // interaction.
            if (t % 4 == 0) ship.m_7111_(player, Vec3.f_82478_, InteractionHand.MAIN_HAND);
            level.tick();
        }
    }

    @Test
    void holdingUseOnAShipBoardsIt() {
        SpaceshipEntity ship = spawnShip(5, 64, -3);
        ship.rotate(90, 10);
        // One interaction starts boarding: the player gets an existing ship and a cooldown of 5.0.
        holdUse(ship, 2);
        assertFalse(player.m_20068_());
        assertTrue(pilot.comicsafiomod$existSpaceShip());
        assertEquals(5.0f, pilot.comicsafiomod$getCooldown());
        // The full hold removes the ship and puts the player at its position and rotation, yaw 90
        // and pitch 10, storing its tag.
        holdUse(ship, 200);
        assertTrue(ship.isRemoved());
        assertFalse(level.getEntities().contains(ship));
        assertAt(5, 64, -3, player);
        assertEquals(90, player.m_146908_());
        assertEquals(10, player.m_146909_());
        assertEquals("comicsafio:spaceship", pilot.comicsafiomod$getSpaceShip().m_128461_("id"));
    }

    @Test
    void lettingGoOfUseEarlyDropsOwnership() {
        SpaceshipEntity ship = spawnShip(0, 64, 0);
        holdUse(ship, 3);
        // Eight ticks with no interaction drop ownership and reset the cooldown to 5.5.
        for (int t = 0; t < 8; t++) level.tick();
        assertNull(pilot.getComicsafiomod$ownedSpaceShip());
        assertFalse(pilot.comicsafiomod$existSpaceShip());
        assertEquals(5.5f, pilot.comicsafiomod$getCooldown());
        // A single new interaction makes the same ship owned again.
        holdUse(ship, 1);
        assertSame(ship, pilot.getComicsafiomod$ownedSpaceShip());
    }

    @Test
    void flyingInsideFollowsTheViewAtPointThree() {
        pilot.comicsafiomod$setInsideSpaceShip(shipTag());
        player.m_6034_(0, 64, 0);
        player.f_20902_ = 1;
        // Yaw and pitch are 0 and f_20902_ is 1, so each tick moves 0.3 along z: four ticks give
        // 1.2, with height unchanged.
        for (int t = 0; t < 4; t++) level.tick();
        assertEquals(1.2, player.m_20189_(), 1e-9);
        assertEquals(64.0, player.m_20186_());
        ServerPlayer target = join("Alex");
        player.setSwimming(true);
        // Inside a ship, swimming is refused, falls cause no damage and attacks deal nothing,
        // leaving the target at 20.
        assertFalse(player.isSwimming());
        assertFalse(player.m_142535_(10, 1, new DamageSource("fall")));
        player.attack(target);
        assertEquals(20.0f, target.m_21223_());
    }

    @Test
    void outsideAShipThePlayerFallsSwimsTakesFallDamageAndAttacks() {
        ServerPlayer target = join("Alex");
        player.m_6034_(0, 64, 0);
        level.tick();
        // Outside a ship one tick drops the player 0.08, and an attack takes 1 health from the
        // target.
        assertEquals(63.92, player.m_20186_(), 1e-9);
        player.setSwimming(true);
        assertTrue(player.isSwimming());
        assertTrue(player.m_142535_(10, 1, new DamageSource("fall")));
        player.attack(target);
        assertEquals(19.0f, target.m_21223_());
    }

    @Test
    void holdingJumpAndSneakInsideLeavesTheShip() {
        pilot.comicsafiomod$setInsideSpaceShip(shipTag());
        player.m_6034_(1, 70, 2);
        player.m_146922_(45);
        player.m_146926_(-20);
        // Both flags set; the same packet is sent again after each tick while the loop runs.
        ServerboundPlayerInputPacket both = new ServerboundPlayerInputPacket(0, 0, true, true);
        player.connection.handlePlayerInput(both);
        level.tick();
        player.connection.handlePlayerInput(both);
        assertTrue(pilot.comicsafiomod$existSpaceShip());
        // After one tick the player already has a ship and the cooldown has fallen from 5.5 to
        // 5.0.
        assertEquals(5.0f, pilot.comicsafiomod$getCooldown());
        for (int t = 0; t < 200 && pilot.comicsafiomod$hasInsideSpaceShip(); t++) {
            level.tick();
            player.connection.handlePlayerInput(both);
        }
        // Leaving empties the stored ship tag and spawns the ship where the player was, with the
        // player's yaw and pitch, owner UUID and visible name.
        assertTrue(pilot.comicsafiomod$getSpaceShip().m_128456_());
        SpaceshipEntity ship = (SpaceshipEntity) level.getEntities().stream().filter(e -> e instanceof SpaceshipEntity).findFirst().orElseThrow();
        assertAt(1, 70, 2, ship);
        assertEquals(45, ship.m_146908_());
        assertEquals(-20, ship.m_146909_());
        assertEquals(player.getUUID(), ship.getOwnerUUID());
        assertEquals("Steve", ship.getCustomName().getString());
        assertTrue(ship.isCustomNameVisible());
    }

    @Test
    void releasingAKeyResetsTheCountdownAndOutsideInputIsVanilla() {
        pilot.comicsafiomod$setInsideSpaceShip(shipTag());
        for (int t = 0; t < 6; t++) {
            player.connection.handlePlayerInput(new ServerboundPlayerInputPacket(0, 0, true, true));
            level.tick();
        }
        assertTrue(pilot.comicsafiomod$getCooldown() < 5.5f);
        // Clearing one flag resets the cooldown to 5.5 at once and drops the existing ship.
        player.connection.handlePlayerInput(new ServerboundPlayerInputPacket(0, 0, true, false));
        assertEquals(5.5f, pilot.comicsafiomod$getCooldown());
        assertFalse(pilot.comicsafiomod$existSpaceShip());
        ServerPlayer outside = join("Alex");
        outside.f_19797_ = 2;
        // An outside player's input is handled as in vanilla: f_20902_ takes the packet's second
        // value, 1.0.
        outside.connection.handlePlayerInput(new ServerboundPlayerInputPacket(0.5f, 1, true, true));
        assertFalse(((IPlayerSpaceShip) outside).comicsafiomod$existSpaceShip());
        assertEquals(1.0f, outside.f_20902_);
    }

    @Test
    void beingInsideAndFuelSurviveSaveAndLoad() {
        pilot.comicsafiomod$setInsideSpaceShip(shipTag());
        pilot.comicsafiomod$setFuel(42);
        pilot.comicsafiomod$decreaseCooldown();
        CompoundTag saved = player.saveWithoutId(new CompoundTag());
        IPlayerSpaceShip loaded = (IPlayerSpaceShip) join("Steve");
        ((ServerPlayer) loaded).load(saved);
        assertTrue(loaded.comicsafiomod$hasInsideSpaceShip());
        assertEquals(42.0f, loaded.comicsafiomod$getFuel());
        assertEquals(5.5f, loaded.comicsafiomod$getCooldown());
        CompoundTag outside = join("Alex").saveWithoutId(new CompoundTag());
        assertFalse(outside.m_128441_("SpaceShip"));
        // A player who is not inside saves no SpaceShip key but still saves SpaceShipFuel, as NBT
        // type 5 (float).
        assertTrue(outside.m_128425_("SpaceShipFuel", 5));
        CompoundTag wrongType = new CompoundTag();
        // A string where a compound is expected is ignored, so the player stays outside.
        wrongType.m_128359_("SpaceShip", "comicsafio:spaceship");
        ServerPlayer ignored = join("Alex");
        ignored.load(wrongType);
        assertFalse(((IPlayerSpaceShip) ignored).comicsafiomod$hasInsideSpaceShip());
    }

    @Test
    void fuelRefillsInsideAShipUpToTheMaximum() {
        pilot.comicsafiomod$setInsideSpaceShip(shipTag());
        for (int t = 0; t < 10; t++) level.tick();
        // From the starting fuel, ten ticks inside reach 5.0. From 99.5, four ticks would pass
        // 100, but the value is capped at 100.
        assertEquals(5.0f, pilot.comicsafiomod$getFuel());
        pilot.comicsafiomod$setFuel(99.5f);
        for (int t = 0; t < 4; t++) level.tick();
        assertEquals(100.0f, pilot.comicsafiomod$getFuel());
    }

    @Test
    void aRiddenShipFliesAlongItsRidersViewWithOnePassenger() {
        SpaceshipEntity ship = spawnShip(0, 64, 0);
        assertTrue(player.startRiding(ship));
        // A ship takes one passenger, so a second rider is refused.
        assertFalse(join("Alex").startRiding(ship));
        player.f_20902_ = 1;
        level.tick();
        level.tick();
        // Two ticks at f_20902_ 1 move the ship 1.6 along z, 0.8 per tick, and the rider sits 1.5
        // above the ship at 65.5.
        assertEquals(1.6, ship.m_20189_(), 1e-6);
        assertEquals(65.5, player.m_20186_(), 1e-6);
        player.m_146922_(90);
        player.m_146926_(30);
        level.tick();
        assertEquals(90, ship.m_146908_());
        // With yaw 90 and pitch 30 the ship turns to the rider's yaw and moves 0.8 along the view:
        // -0.8·cos 30° in x and down 0.8·sin 30° in y.
        assertEquals(-0.8 * Math.cos(Math.toRadians(30)), ship.m_20185_(), 1e-6);
        assertEquals(64 - 0.8 * Math.sin(Math.toRadians(30)), ship.m_20186_(), 1e-6);
        SpaceshipEntity carried = spawnShip(9, 9, 9);
        carried.startRiding(spawnShip(1, 2, 3));
        level.tick();
        // A ship carried by another ship sits 0.1 above it, at y 2.1 on a ship at y 2.
        assertAt(1, 2.1, 3, carried);
    }
}
