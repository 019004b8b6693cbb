/*
 * Describes per-player spaceship state: a cooldown, an owned SpaceshipEntity, a ship held as a
 * CompoundTag, whether the player is inside it, and fuel. The mixins cast players to this type and
 * check comicsafiomod$hasInsideSpaceShip to switch hotbar, hand, block and movement behaviour, and
 * GuiMixin reads fuel against max fuel for its bar.
 */
package com.dalvavo.comicsafio.interfaces;

import com.dalvavo.comicsafio.entity.custom.SpaceshipEntity;

import net.minecraft.nbt.CompoundTag;

public interface IPlayerSpaceShip {
    void comicsafiomod$decreaseCooldown();

    void comicsafiomod$resetCooldown();

    float comicsafiomod$getCooldown();

    void setComicsafiomod$ownedSpaceShip(SpaceshipEntity spaceship);

    SpaceshipEntity getComicsafiomod$ownedSpaceShip();

    boolean comicsafiomod$existSpaceShip();

    void comicsafiomod$activeExistSpaceShip();

    CompoundTag comicsafiomod$getSpaceShip();

    boolean comicsafiomod$hasInsideSpaceShip();

    boolean comicsafiomod$setInsideSpaceShip(CompoundTag spaceship);

    void comicsafiomod$removeEntityInside();

    float comicsafiomod$getFuel();

    float comicsafiomod$getMaxFuel();

    void comicsafiomod$setFuel(float fuel);

    float comicsafiomod$decreaseFuel();

    float comicsafiomod$increaseFuel();
}
