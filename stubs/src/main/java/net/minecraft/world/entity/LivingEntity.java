// Stand-in for Minecraft's LivingEntity: travel falls 0.08 a tick unless no-gravity.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public float f_20900_;
    public float f_20902_;
    private final AttributeSupplier attributes;
    private float health;
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        if (attributes == null) throw new IllegalStateException("No attributes registered for " + m_20078_());
        this.health = (float) attributes.getValue(Attributes.f_22276_);
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }

    @Override
    protected void defineSynchedData() { }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) { tag.m_128350_("Health", health); }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        // Only a float tag (type 5) is read, and it is not clamped; Minecraft accepts any numeric
        // tag and clamps it to max health.
        if (tag.m_128425_("Health", 5)) health = tag.m_128457_("Health");
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_7023_(new Vec3(f_20900_, 0, f_20902_));
    }

    /**
     * The input vector is ignored and no drag applies, unlike Minecraft's travel.
     */
    public void m_7023_(Vec3 input) {
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0, -0.08, 0));
        m_6478_(MoverType.SELF, m_20184_());
    }

    public float m_21223_() { return health; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return false;
        health = Math.max(0, health - amount);
        return true;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    public boolean m_5803_() { return false; }

    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack;
    }
}
