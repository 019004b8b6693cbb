// Stand-in for Minecraft's MultiPlayerGameMode: plain.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
    private final Minecraft f_105189_;
    public GameType gameType = GameType.SURVIVAL;

    public MultiPlayerGameMode(Minecraft minecraft) { this.f_105189_ = minecraft; }

    /**
     * Always true here; Minecraft's can refuse and sends the server a packet.
     */
    public boolean startDestroyBlock(BlockPos pos, Direction face) { return true; }

    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }

    public GameType m_105295_() { return gameType; }
}
