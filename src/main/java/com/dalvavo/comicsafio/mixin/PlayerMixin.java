/*
 * Gives every player a synced spaceship state: a stored ship entity tag, an exit cooldown, an
 * "exists" flag and a fuel value, all held in the player's synched data and saved with the player.
 * While that tag holds an "id", the tick injection flies the player from movement input, and the
 * other injections block fall damage, attacks, swimming and vanilla travel. A second, unsynced
 * path holds an owned SpaceshipEntity, counts the same cooldown down on even server ticks and then
 * triggers the ship's interaction with the player. Exiting respawns the stored ship next to the
 * player and then clears the tag.
 */
package com.dalvavo.comicsafio.mixin;

import com.dalvavo.comicsafio.entity.custom.SpaceshipEntity;
import com.dalvavo.comicsafio.interfaces.IPlayerSpaceShip;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity implements IPlayerSpaceShip
{
    @Shadow @Final private static Map<Pose, EntityDimensions> f_36074_;
    /**
     * Starting and reset value of the exit cooldown; decreaseCooldown brings 5.5 down to 1.0 in
     * nine steps of 0.5 and then to about zero in ten steps of 0.1.
     */
    @Unique private static final float comicsafiomod$cooldownSpaceship = 5.5f;
    /**
     * Plain field, not synced or saved, so each side only sees what was set there; tick checks it
     * before the inside-ship state.
     */
    @Unique private SpaceshipEntity comicsafiomod$spaceshipEntity;

    /**
     * These accessors are keyed to PlayerMixin, so each player carries its own copy of the four
     * values, sent from server to clients.
     */
    @Unique private static final EntityDataAccessor<Float> SPACE_SHIP_COOLDOWN = SynchedEntityData.m_135353_(PlayerMixin.class, EntityDataSerializers.f_135029_);
    @Unique private static final EntityDataAccessor<CompoundTag> SPACE_SHIP = SynchedEntityData.m_135353_(PlayerMixin.class, EntityDataSerializers.f_135042_);
    @Unique private static final EntityDataAccessor<Boolean> SPACE_SHIP_EXIST = SynchedEntityData.m_135353_(PlayerMixin.class, EntityDataSerializers.f_135035_);
    @Unique private static final EntityDataAccessor<Float> SPACE_SHIP_FUEL = SynchedEntityData.m_135353_(PlayerMixin.class, EntityDataSerializers.f_135029_);

    @Shadow public abstract boolean m_6469_(DamageSource p_36149_, float p_36150_);

    @Shadow public abstract EntityDimensions m_6972_(Pose p_36158_);

    protected PlayerMixin(EntityType<? extends LivingEntity> p_20966_, Level p_20967_) {
        super(p_20966_, p_20967_);
    }

    @Inject(method = "defineSynchedData", at = @At(value = "TAIL"))
    protected void comicsafiomod$defineSynchedData(CallbackInfo ci) {
        // An empty tag has no "id", so a new player counts as outside any ship until a ship tag is
        // stored.
        this.f_19804_.m_135372_(SPACE_SHIP, new CompoundTag());
        this.f_19804_.m_135372_(SPACE_SHIP_COOLDOWN, comicsafiomod$cooldownSpaceship);
        this.f_19804_.m_135372_(SPACE_SHIP_EXIST, false);
        this.f_19804_.m_135372_(SPACE_SHIP_FUEL, 0f);
    }

    @Inject(method = "addAdditionalSaveData", at = @At(value = "TAIL"))
    protected void comicsafiomod$addAdditionalSaveData(CompoundTag tag, CallbackInfo ci) {
        // The ship tag is written only while the player is inside a ship, but fuel is written
        // every time.
        if (comicsafiomod$hasInsideSpaceShip()) {
            tag.m_128365_("SpaceShip", comicsafiomod$getSpaceShip());
        }

        tag.m_128350_("SpaceShipFuel", f_19804_.m_135370_(SPACE_SHIP_FUEL));
    }

    @Inject(method = "readAdditionalSaveData", at = @At(value = "TAIL"))
    protected void comicsafiomod$readAdditionalSaveData(CompoundTag tag, CallbackInfo ci) {
        // Only a compound ship tag and a float fuel tag are read; other types are ignored.
        if (tag.m_128425_("SpaceShip", Tag.f_178203_)) {
            comicsafiomod$setInsideSpaceShip(tag.m_128469_("SpaceShip"));
        }

        if (tag.m_128425_("SpaceShipFuel", Tag.f_178198_)){
            f_19804_.m_135381_(SPACE_SHIP_FUEL, tag.m_128457_("SpaceShipFuel"));
        }
        // Runs after loading, so a loaded player always starts with the full 5.5 cooldown and the
        // exists flag cleared.
        comicsafiomod$resetCooldown();
    }

    @Inject(method = "causeFallDamage", at = @At(value = "HEAD"), cancellable = true)
    public void comicsafiomod$causeFallDamage(float fallDistance, float multiplier, DamageSource source, CallbackInfoReturnable<Boolean> cir) {
        if (comicsafiomod$hasInsideSpaceShip()) {
            // Setting the return value cancels the vanilla method, so no fall damage is dealt
            // while inside a ship.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "attack", at = @At(value = "HEAD"), cancellable = true)
    public void comicsafiomod$attack(Entity p_36347_, CallbackInfo ci) {
        // Cancelling at the head means a player inside a ship can't hit any entity.
        if (comicsafiomod$hasInsideSpaceShip()) ci.cancel();
    }

    @Inject(method = "tick", at = @At(value = "TAIL"))
    protected void comicsafiomod$tick(CallbackInfo ci) {
        double speed = 0.3;
        // A player with neither a stored ship nor an owned one falls back to normal gravity here
        // and skips the rest.
        if (!comicsafiomod$hasInsideSpaceShip() && getComicsafiomod$ownedSpaceShip() == null) {
            m_20242_(false);
            return;
        }
        // Server work runs only on even values of the tick counter, so cooldown and fuel steps
        // happen every other tick.
        if (!this.m_9236_().f_46443_ && this.f_19797_ % 2 == 0) { // SERVER
            if (getComicsafiomod$ownedSpaceShip() != null) {
                // Once the ship reports its interaction cooldown as reached, both cooldowns are
                // reset and the link is dropped without interacting.
                if (getComicsafiomod$ownedSpaceShip().hasReachedCooldownInteraction()) {
                    getComicsafiomod$ownedSpaceShip().resetAllCooldowns();
                    comicsafiomod$resetCooldown();
                    setComicsafiomod$ownedSpaceShip(null);
                }
                else {
                    // Example: from 5.5 the cooldown reaches zero after 19 decrements, about 38
                    // ticks, before the ship's interaction fires.
                    if (this.comicsafiomod$getCooldown() > 0) {
                        comicsafiomod$decreaseCooldown();
                    }
                    else {
                        // The ship is flagged as done before the interaction call, and the link is
                        // cleared right after, so it fires once per link.
                        getComicsafiomod$ownedSpaceShip().setDoneInteraction(true);
                        getComicsafiomod$ownedSpaceShip().m_7111_(comicsafiomod$getPlayer(), m_20184_(), InteractionHand.MAIN_HAND);

                        comicsafiomod$resetCooldown();
                        setComicsafiomod$ownedSpaceShip(null);
                    }
                }
                // Returning here skips flight movement on this server tick even when the player is
                // also inside a ship.
                return;
            }
            else {
                // Inside a ship fuel refills by 1 on each even tick, up to getMaxFuel.
                if (this.comicsafiomod$getFuel() >= this.comicsafiomod$getMaxFuel()) {
                    // Clamping covers a value above the maximum, for example one read from a save.
                    this.comicsafiomod$setFuel(this.comicsafiomod$getMaxFuel());
                }
                else {
                    this.comicsafiomod$increaseFuel();
                }
            }
        }
        // Client ticks reach this point too, so both sides compute the same flight velocity.
        if (!comicsafiomod$hasInsideSpaceShip()) return;

        float forward = this.f_20902_;
        float strafe = this.f_20900_;
        double yRadians = Math.toRadians(m_146908_());
        double pRadians = Math.toRadians(m_146909_());
        // Worked example: yRadians 0, pRadians 0, forward 1, strafe 0 gives x 0, y 0, z 1, so
        // velocity becomes (0, 0, 0.3); with pRadians at 90 degrees, y becomes -1 and the
        // horizontal parts vanish.
        double x = -Math.sin(yRadians) * Math.cos(pRadians) * forward + Math.cos(yRadians) * strafe;
        double y = -Math.sin(pRadians) * forward;
        double z = Math.cos(yRadians) * Math.cos(pRadians) * forward + Math.sin(yRadians) * strafe;
        m_20334_(x * speed, y * speed, z * speed);
        // The velocity is applied at once as self-movement, and gravity is then turned off so the
        // player hovers when there is no input.
        m_6478_(MoverType.SELF, m_20184_());

        m_20242_(true);
    }

    @Inject(method = "isSwimming", at = @At(value = "HEAD"), cancellable = true)
    public void isSwimming(CallbackInfoReturnable<Boolean> cir) {
        if (comicsafiomod$hasInsideSpaceShip()) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "travel", at = @At(value = "HEAD"), cancellable = true)
    public void travel(Vec3 vec, CallbackInfo ci) {
        // Vanilla travel is cancelled so it can't apply its own physics on top of the velocity set
        // in tick.
        if (comicsafiomod$hasInsideSpaceShip()) ci.cancel();
    }

    /////////////////////////////////
    /////// SPACESHIP COOLDOWN //////
    /////////////////////////////////

    @Override
    public void comicsafiomod$decreaseCooldown() {
        // The step is 0.5 above 1 and 0.1 at or below 1, which slows the final second of the
        // countdown; for example 1.5 becomes 1.0, then 0.9.
        float cooldown = this.comicsafiomod$getCooldown() - (this.comicsafiomod$getCooldown() <= 1f ? 0.1f : 0.5f);
        comicsafiomod$setSpaceShipCooldown(cooldown);
    }

    @Override
    public void comicsafiomod$resetCooldown() {
        // Resetting also clears the exists flag, so activeExistSpaceShip must set it again on the
        // next held input.
        comicsafiomod$setExistSpaceShip(false);
        comicsafiomod$setSpaceShipCooldown(comicsafiomod$cooldownSpaceship);
    }

    /////////////////////////////////
    ///////// GET METHODS ///////////
    /////////////////////////////////

    @Override
    public float comicsafiomod$getCooldown() {
        return f_19804_.m_135370_(SPACE_SHIP_COOLDOWN);
    }

    @Override
    public boolean comicsafiomod$hasInsideSpaceShip() {
        // Being inside a ship means the synced tag has an "id" entry, which the default empty tag
        // lacks.
        return f_19804_.m_135370_(SPACE_SHIP).m_128441_("id");
    }

    @Unique @Override
    public CompoundTag comicsafiomod$getSpaceShip() {
        return f_19804_.m_135370_(SPACE_SHIP);
    }

    /////////////////////////////////
    ///////// SET METHODS ///////////
    /////////////////////////////////

    @Unique
    protected void comicsafiomod$setSpaceShipCooldown(float cooldown) {
        this.f_19804_.m_135381_(SPACE_SHIP_COOLDOWN, cooldown);
    }

    @Unique
    protected void comicsafiomod$setSpaceShip(CompoundTag compoundTag) {
        this.f_19804_.m_135381_(SPACE_SHIP, compoundTag);
    }

    @Override
    public boolean comicsafiomod$existSpaceShip() {
        return f_19804_.m_135370_(SPACE_SHIP_EXIST);
    }

    @Unique
    protected void comicsafiomod$setExistSpaceShip(boolean exist) {
        this.f_19804_.m_135381_(SPACE_SHIP_EXIST, exist);
    }

    //////////////////////
    //////// ACTIVE //////
    //////////////////////

    @Override
    public void comicsafiomod$activeExistSpaceShip() {
        // Only the server changes the flag, and the synced data carries the change to clients.
        if (this.m_9236_().f_46443_) return; // CLIENT
        if (comicsafiomod$existSpaceShip()) return;

        comicsafiomod$setExistSpaceShip(true);
    }

    /////////////////////////////////
    /////// REMOVE FROM SPACESHIP ///
    /////////////////////////////////

    @Override
    public boolean comicsafiomod$setInsideSpaceShip(CompoundTag compoundTag) {
        // The pose is set only for a non-empty ship tag; removeEntityInside passes a fresh empty
        // tag, which skips it.
        if (!compoundTag.m_128456_()) {
            m_20124_(Pose.STANDING);
        }
        m_5844_();
        comicsafiomod$setSpaceShip(compoundTag);
        return true;
    }

    @Override @Unique
    public void comicsafiomod$removeEntityInside() {
        // The ship is respawned from the current tag before the tag is cleared, because clearing
        // first would leave nothing to spawn.
        this.comicsafiomod$respawnInsideSpaceShip(this.comicsafiomod$getSpaceShip());
        this.comicsafiomod$setInsideSpaceShip(new CompoundTag());
    }

    @Unique
    private void comicsafiomod$respawnInsideSpaceShip(CompoundTag compoundTag) {
        // Only the server spawns, and only from a non-empty tag, so clients never create a
        // duplicate ship.
        if (!m_9236_().f_46443_ && !compoundTag.m_128456_()) {
            // If the tag doesn't yield a SpaceshipEntity, nothing spawns, yet removeEntityInside
            // still clears the tag, so the ship is lost.
            EntityType.m_20642_(compoundTag, this.m_9236_()).ifPresent(entity -> {
                if (entity instanceof SpaceshipEntity spaceshipEntity) {
                    spaceshipEntity.m_21816_(f_19820_);
                    spaceshipEntity.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                    spaceshipEntity.m_6593_(this.m_5446_());
                    spaceshipEntity.m_20340_(true);
                    ((ServerLevel)this.m_9236_()).m_8847_(spaceshipEntity);
                    spaceshipEntity.f_19812_ = true;
                    spaceshipEntity.rotate(m_146908_(), m_146909_());
                }
            });
        }
    }

    /////////////////////////////////
    ///////// BOOST SPACESHIP ///////
    /////////////////////////////////

    @Override
    public void setComicsafiomod$ownedSpaceShip(SpaceshipEntity spaceship) {
        // A non-null ship sets the exists flag on the server only; clearing the link leaves the
        // flag for resetCooldown to clear.
        if (!m_9236_().f_46443_) {
            if (spaceship != null) {
                comicsafiomod$setExistSpaceShip(true);
            }
        }
        this.comicsafiomod$spaceshipEntity = spaceship;
    }

    @Override
    public SpaceshipEntity getComicsafiomod$ownedSpaceShip() {
        return comicsafiomod$spaceshipEntity;
    }

    /////////////////////////////////
    ///////// SPACESHIP FUEL ////////
    /////////////////////////////////


    @Override
    public float comicsafiomod$getFuel() {
        return f_19804_.m_135370_(SPACE_SHIP_FUEL);
    }

    @Override
    public float comicsafiomod$getMaxFuel() {
        // Fixed cap; from empty, refilling at 1 per even tick reaches 100 after 100 refills, about
        // 200 ticks.
        return 100;
    }

    @Override
    public void comicsafiomod$setFuel(float amount) {
        f_19804_.m_135381_(SPACE_SHIP_FUEL, amount);
    }

    @Override
    public float comicsafiomod$decreaseFuel() {
        float fuel = f_19804_.m_135370_(SPACE_SHIP_FUEL) - 1f;
        // Fuel is floored at zero, so decreasing at 0 stays at 0 and returns 0.
        if (fuel < 0) fuel = 0;

        comicsafiomod$setFuel(fuel);
        return fuel;
    }

    @Override
    public float comicsafiomod$increaseFuel() {
        float fuel = f_19804_.m_135370_(SPACE_SHIP_FUEL) + 1f;
        comicsafiomod$setFuel(fuel);
        return fuel;
    }

    @Unique public Player comicsafiomod$getPlayer() {
        return ((Player)(Object)this);
    }
}
