/*
 * Rideable spaceship mob on GeckoLib, with no AI goals and no damage taken. Interaction runs as a
 * small state machine. A player without a ship becomes its owner and a cooldown starts. A later
 * interaction, once the done flag is set, moves the player to the ship's position and facing,
 * removes it and stores its type id on the player through IPlayerSpaceShip. While a player rides
 * it, movement is steered from the rider's facing and input.
 */
package com.dalvavo.comicsafio.entity.custom;

import com.dalvavo.comicsafio.Comicsafio;
import com.dalvavo.comicsafio.interfaces.IPlayerSpaceShip;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Unique;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SpaceshipEntity extends TamableAnimal implements GeoEntity {
	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Cooldown state: the flag turns on per-tick counting, the counter rises by 0.1 per tick with
	 * -1 marking the ship unavailable, and 0.5 is the threshold it is compared to.
	 */
	@Unique
	private boolean isCooldownInteraction = false;
	@Unique
	private float cooldownInteraction = 0.5f;
	@Unique
	private float currentCooldownInteraction = 0.0f;
	/**
	 * Gates boarding; only setDoneInteraction changes it, so interactions keep returning PASS
	 * until it is set true.
	 */
	private boolean isDoneInteraction = false;
	public SpaceshipEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
		super(entityType, level);

	}
	public static AttributeSupplier.Builder createAttributes() {
		return AmbientCreature.m_21183_()
				.m_22268_(Attributes.f_22279_, 0.6D)
				.m_22268_(Attributes.f_22280_, 0.6D)
				.m_22268_(Attributes.f_22277_, 32.0D);
	}
	@Override
	public InteractionResult m_7111_(Player player, Vec3 vector, InteractionHand hand) {
		IPlayerSpaceShip playerSpaceShip = (IPlayerSpaceShip)player;
		// The ownership and boarding logic runs only when f_46443_ is false; otherwise the
		// superclass handles the interaction.
		if (!this.m_9236_().f_46443_) {
			// -1 is set during boarding, so a ship already boarded ignores further interactions.
			if(this.currentCooldownInteraction == -1.0f)
				return InteractionResult.PASS;
			// An interaction while the cooldown is running restarts the count from 0 instead of
			// stopping it.
			if(this.isCooldownInteraction)
				this.resetCooldownInteraction();
			// Cases: a player with no ship becomes owner and gets PASS; an owner before the done
			// flag is set also gets PASS; only with the flag set does boarding run and return
			// SUCCESS.
			if(!playerSpaceShip.comicsafiomod$existSpaceShip()) {
				playerSpaceShip.setComicsafiomod$ownedSpaceShip(this);
				this.isCooldownInteraction = true;
				return InteractionResult.PASS;
			}
			if(!this.isDoneInteraction())
				return InteractionResult.PASS;
			Comicsafio.LOGGER.info("Subida");
			// Cooldowns are cleared and then marked unavailable (-1), so the check at the top
			// rejects repeat interactions.
			this.resetAllCooldowns();
			this.unavailableCooldownInteraction();
			this.m_146870_();
			player.f_19812_ = true;
			// The player takes over the ship's pitch, yaw and coordinates.
			player.m_146926_(this.m_146909_());
			player.m_146922_(this.m_146908_());
			player.m_6021_(this.m_20185_(),this.m_20186_(),this.m_20189_());
			player.m_183634_();
			// setInsideEntity stores the type id tag and calls m_146870_ again only if the player
			// accepts it.
			this.setInsideEntity(playerSpaceShip);
			return InteractionResult.SUCCESS;
		} else {
			return super.m_7111_(player, vector, hand);
		}
	}
	public void rotate(float yaw, float pitch) {
		this.m_19915_(yaw, pitch);
	}
	@Override
	public boolean m_6673_(DamageSource source) {
		return true;
	}
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	@Override
	protected void m_8099_() {
	}
	public void setInsideEntity(IPlayerSpaceShip iPlayerSpaceShip) {
		CompoundTag compoundtag = new CompoundTag();
		// The tag holds only the string from m_20078_ under "id"; SpaceshipInsideLayer reads that
		// key back to decide whether to draw the ship.
		compoundtag.m_128359_("id", this.m_20078_());
		if(iPlayerSpaceShip.comicsafiomod$setInsideSpaceShip(compoundtag)) {
			this.m_146870_();
		}

	}
	@Override
	public void m_8119_() {
		super.m_8119_();
		// Counting advances only while a cooldown is active; at 0.1 per tick it passes the 0.5
		// threshold after about five or six ticks.
		if(!this.isCooldownInteraction)
			return;
		this.increaseCooldownInteraction();
	}
	@Nullable
	public LivingEntity m_6688_() {
		// Returns the entity from m_146895_ when it is a LivingEntity, otherwise null.
		Entity entity = this.m_146895_();
		return entity instanceof LivingEntity living ? living : null;
	}
	@Override
	public void m_7023_(Vec3 pos) {
	// Steering applies only while the ship is alive, carrying a passenger and controlled by a
	// player; otherwise normal travel runs and m_20242_ is set back to false.
	if (this.m_6084_() && this.m_20160_() && this.m_6688_() instanceof Player passenger) {
				float yaw = passenger.m_146908_();
				float pitch = passenger.m_146909_();

				// Each tick the ship copies the rider's yaw and pitch and applies them via
				// m_19915_ before motion is derived from them.
				this.m_146922_(yaw);
				this.m_146926_(pitch);
                this.m_19915_(this.m_146908_(), this.m_146909_());
			float forward = passenger.f_20902_;
			float strafe = passenger.f_20900_;
			double yawRad = Math.toRadians(this.m_146908_());
			double pitchRad = Math.toRadians(this.m_146909_());
			// Example: yaw 0, pitch 0, forward 1, strafe 0 gives (0, 0, 1), scaled to (0, 0, 0.8);
			// pitch 90 with forward 1 gives motionY -1, or -0.8 after scaling.
			double motionX = -Math.sin(yawRad) * Math.cos(pitchRad) * forward + Math.cos(yawRad) * strafe;
			double motionY = -Math.sin(pitchRad) * forward;
			double motionZ = Math.cos(yawRad) * Math.cos(pitchRad) * forward + Math.sin(yawRad) * strafe;
			double speed = 0.8;
			this.m_20334_(motionX * speed, motionY * speed, motionZ * speed);
			// The velocity just set is used at once for the move, so the ship moves by that vector
			// each tick.
			this.m_6478_(MoverType.SELF, this.m_20184_());

			this.m_20242_(true);
		} else {
			super.m_7023_(pos);
			this.m_20242_(false);
		}
	}
	@Override
	public boolean m_7310_(Entity p_184190_1_) {
		// Accepts a passenger only when none are aboard, so the ship holds one rider.
		return this.m_20197_().isEmpty();
	}

	@Override
	public void m_7332_(Entity passenger) {
		customPositionRider(passenger);
	}

	@Override
	public double m_6048_() {
		return 0.1;
	}

	@Override
	public boolean m_6109_() {
		return true;
	}
	/**
	 * Players are placed 1.5 above the ship's position with no horizontal offset; other passengers
	 * use the superclass placement.
	 */
	public final void customPositionRider(Entity passenger) {
		if (passenger instanceof Player player) {
			double offsetX = 0.0f;
			double offsetY = 1.5f;
			double offsetZ = 0.0f;
			Vec3 position = this.m_20182_().m_82520_(offsetX, offsetY, offsetZ);

			// Actualizar posición del pasajero
			passenger.m_6034_(position.f_82479_, position.f_82480_, position.f_82481_);
		} else {
			super.m_7332_(passenger);
		}
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) { }

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.geoCache;
	}

	@Override
	public boolean m_142535_(float p_29508_, float p_29509_, DamageSource p_29510_) {
		return false;
	}

	@Override
	public boolean m_20068_() {
		return true;
	}
	@org.jetbrains.annotations.Nullable
	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
		return null;
	}

	public boolean hasReachedCooldownInteraction() {
		// True once the counter passes 0.5, or while the ship is marked unavailable (-1).
		return this.currentCooldownInteraction > this.cooldownInteraction || this.currentCooldownInteraction == -1.0f;
	}
	public void resetCooldownInteraction() {
		this.currentCooldownInteraction = 0.0f;
	}
	public void unavailableCooldownInteraction() {
		this.currentCooldownInteraction = -1.0f;
	}
	public void resetAllCooldowns() {
		this.currentCooldownInteraction = 0.0f;
		this.isCooldownInteraction = false;
	}
	public void increaseCooldownInteraction() {
		this.currentCooldownInteraction = this.currentCooldownInteraction + 0.1f;
	}
	public boolean isDoneInteraction() {
		return this.isDoneInteraction;
	}
	public void setDoneInteraction(boolean data) {
		this.isDoneInteraction = data;
	}
}
