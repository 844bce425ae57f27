/*
 * Builds and animates a segmented winged creature model: the constructor registers named offsets
 * and assembles part hierarchies, renderAt stores the frame's partial tick, and renderItem poses
 * and draws the parts from a DragonEntity's recorded positions. One shared segment part is
 * repositioned and drawn again and again to form a five-segment neck and a twelve-segment tail,
 * each segment placed ten units from the one before. The head, body and limbs are drawn between
 * these chains, and the limbs are drawn twice, the second time mirrored across X. renderAt must
 * run before renderItem in a frame, because renderItem reads the partial tick that renderAt
 * stored.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ModelWingedCreature extends AbstractView {
   private ModelPart2 head;
   /**
    * Set by renderAt and read by renderItem to interpolate animation time and recorded positions,
    * so it holds whatever value the last renderAt call left.
    */
   private float partialTicks;
   private ModelPart2 leftWingTip;
   private ModelPart2 leftLowerLeg;
   private ModelPart2 neck;
   private ModelPart2 rightWingTip;
   private ModelPart2 leftLeg;
   private ModelPart2 leftWing;
   private ModelPart2 rightWingFinger;
   private ModelPart2 rightWing;
   private ModelPart2 foot;
   private ModelPart2 body;
   /**
    * Reused for every neck and tail segment; renderItem rewrites its angles and pivot before each
    * of its seventeen draws.
    */
   private ModelPart2 tail;

   public ModelWingedCreature(float scale) {
      this.tileWidth = 256;
      this.tileSize = 256;
      // Nineteen named offset pairs are registered in the 256-wide space set just above; the names
      // later passed to addCube come from the same string tables.
      this.putSlot(StringConstants.stringTable[701], 0, 0);
      this.putSlot(ErrorStrings.strings[85], -56, 88);
      this.putSlot(ErrorStrings.strings[86], -56, 144);
      this.putSlot(StringConstants.stringTable[702], 0, 0);
      this.putSlot(StringConstants.stringTable[703], 112, 0);
      this.putSlot(StringConstants.stringTable[704], 196, 0);
      this.putSlot(StringConstants.stringTable[705], 112, 30);
      this.putSlot(ErrorStrings.strings[87], 112, 88);
      this.putSlot(StringConstants.stringTable[706], 176, 44);
      this.putSlot(StringConstants.stringTable[707], 176, 65);
      this.putSlot(StringConstants.stringTable[708], 112, 104);
      this.putSlot(ErrorStrings.strings[88], 112, 136);
      this.putSlot(StringConstants.stringTable[709], 144, 104);
      this.putSlot(StringConstants.stringTable[710], 192, 104);
      this.putSlot(StringConstants.stringTable[711], 226, 138);
      this.putSlot(StringConstants.stringTable[712], 220, 53);
      this.putSlot(StringConstants.stringTable[713], 0, 0);
      this.putSlot(StringConstants.stringTable[714], 48, 0);
      this.putSlot(StringConstants.stringTable[715], 112, 0);
      this.head = new ModelPart2(this, LiteralStrings.literals[190]);
      this.head.addCube(StringConstants.stringTable[716], -6.0F, -1.0F, -24.0F, 12, 5, 16);
      this.head.addCube(StringConstants.stringTable[717], -8.0F, -8.0F, -10.0F, 16, 16, 16);
      // The mirror flag is set for the pair at negative X and cleared before the matching pair at
      // positive X, so the two copies differ only in offset and flag; clearing it also keeps it
      // off for later cubes of this part.
      this.head.mirror = true;
      this.head.addCube(StringPool.strings[348], -5.0F, -12.0F, -4.0F, 2, 4, 6);
      this.head.addCube(StringConstants.stringTable[718], -5.0F, -3.0F, -22.0F, 2, 2, 4);
      this.head.mirror = false;
      this.head.addCube(StringPool.strings[348], 3.0F, -12.0F, -4.0F, 2, 4, 6);
      this.head.addCube(StringConstants.stringTable[718], 3.0F, -3.0F, -22.0F, 2, 2, 4);
      this.neck = new ModelPart2(this, StringConstants.stringTable[719]);
      this.neck.setRotationPoint(0.0F, 4.0F, -8.0F);
      this.neck.addCube(StringConstants.stringTable[719], -6.0F, 0.0F, -16.0F, 12, 4, 16);
      // The neck is a child of head, so it follows the head's pivot and angles, which renderItem
      // sets from the end of the last neck segment.
      this.head.addChild(this.neck);
      this.tail = new ModelPart2(this, StringConstants.stringTable[720]);
      this.tail.addCube(StringConstants.stringTable[721], -5.0F, -5.0F, -5.0F, 10, 10, 10);
      this.tail.addCube(StringPool.strings[348], -1.0F, -9.0F, -3.0F, 2, 4, 6);
      this.body = new ModelPart2(this, StringPool.strings[339]);
      this.body.setRotationPoint(0.0F, 4.0F, 8.0F);
      this.body.addCube(StringPool.strings[339], -12.0F, 0.0F, -16.0F, 24, 24, 64);
      this.body.addCube(StringPool.strings[348], -1.0F, -6.0F, -10.0F, 2, 6, 12);
      this.body.addCube(StringPool.strings[348], -1.0F, -6.0F, 10.0F, 2, 6, 12);
      this.body.addCube(StringPool.strings[348], -1.0F, -6.0F, 30.0F, 2, 6, 12);
      this.leftWing = new ModelPart2(this, StringTable.strings[617]);
      this.leftWing.setRotationPoint(-12.0F, 5.0F, 2.0F);
      this.leftWing.addCube(ConstantStrings.strings[112], -56.0F, -4.0F, -4.0F, 56, 8, 8);
      // A flat sheet with zero height, 56 by 56, trailing the 56-unit spar; the tip below repeats
      // the same pair starting at the spar's far end, -56 on X.
      this.leftWing.addCube(ErrorStrings.strings[89], -56.0F, 0.0F, 2.0F, 56, 0, 56);
      this.leftWingTip = new ModelPart2(this, ErrorStrings.strings[90]);
      this.leftWingTip.setRotationPoint(-56.0F, 0.0F, 0.0F);
      this.leftWingTip.addCube(ConstantStrings.strings[112], -56.0F, -2.0F, -2.0F, 56, 4, 4);
      this.leftWingTip.addCube(ErrorStrings.strings[89], -56.0F, 0.0F, 2.0F, 56, 0, 56);
      // Child chains are leftWing to leftWingTip, rightWing to rightWingTip to rightWingFinger,
      // and leftLeg to leftLowerLeg to foot; renderItem renders only the roots but sets the
      // children's angles too.
      this.leftWing.addChild(this.leftWingTip);
      this.rightWing = new ModelPart2(this, StringConstants.stringTable[722]);
      this.rightWing.setRotationPoint(-12.0F, 20.0F, 2.0F);
      this.rightWing.addCube(LiteralStrings.literals[191], -4.0F, -4.0F, -4.0F, 8, 24, 8);
      this.rightWingTip = new ModelPart2(this, StringConstants.stringTable[723]);
      this.rightWingTip.setRotationPoint(0.0F, 20.0F, -1.0F);
      this.rightWingTip.addCube(LiteralStrings.literals[191], -3.0F, -1.0F, -3.0F, 6, 24, 6);
      this.rightWing.addChild(this.rightWingTip);
      this.rightWingFinger = new ModelPart2(this, StringConstants.stringTable[724]);
      this.rightWingFinger.setRotationPoint(0.0F, 23.0F, 0.0F);
      this.rightWingFinger.addCube(LiteralStrings.literals[191], -4.0F, 0.0F, -12.0F, 8, 4, 16);
      this.rightWingTip.addChild(this.rightWingFinger);
      this.leftLeg = new ModelPart2(this, StringConstants.stringTable[725]);
      this.leftLeg.setRotationPoint(-16.0F, 16.0F, 42.0F);
      this.leftLeg.addCube(LiteralStrings.literals[191], -8.0F, -4.0F, -8.0F, 16, 32, 16);
      this.leftLowerLeg = new ModelPart2(this, StringConstants.stringTable[726]);
      this.leftLowerLeg.setRotationPoint(0.0F, 32.0F, -4.0F);
      this.leftLowerLeg.addCube(LiteralStrings.literals[191], -6.0F, -2.0F, 0.0F, 12, 32, 12);
      this.leftLeg.addChild(this.leftLowerLeg);
      this.foot = new ModelPart2(this, StringConstants.stringTable[727]);
      this.foot.setRotationPoint(0.0F, 31.0F, 4.0F);
      this.foot.addCube(LiteralStrings.literals[191], -9.0F, 0.0F, -20.0F, 18, 6, 24);
      this.leftLowerLeg.addChild(this.foot);
   }

   @Override
   public final void renderAt(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
      // Only records the partial tick; all drawing happens in renderItem.
      this.partialTicks = partialTicks;
   }

   /**
    * Brings an angle into [-180, 180) by whole turns: 190 gives -170, -190 gives 170, and 540
    * gives -180 because 180 itself is shifted down.
    */
   private static float wrapDegrees(double degrees) {
      while(degrees >= 180.0D) {
         degrees -= 360.0D;
      }

      while(degrees < -180.0D) {
         degrees += 360.0D;
      }

      return (float)degrees;
   }

   @Override
   public final void renderItem(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      GL11.glPushMatrix();
      // The cast throws ClassCastException for any other entity type, so this model works only
      // with DragonEntity instances.
      DragonEntity dragon = (DragonEntity)entity;
      // Animation time is interpolated between prevRenderYaw and yawVelocity by partialTicks, so
      // values of 0.2, 0.3 and 0.5 give 0.25; the waves below complete one cycle per unit of it.
      float animTime = dragon.prevRenderYaw + (dragon.yawVelocity - dragon.prevRenderYaw) * this.partialTicks;
      // Neck pitch swings between 0 and 0.4 radians; at animTime 0.25 the sine is 1, so the pitch
      // is 0.4.
      this.neck.rotateAngleX = ((float)(Math.sin((double)(animTime * 3.1415927F * 2.0F)) + 1.0D) * 0.2F);
      float bob = (float)(Math.sin((double)(animTime * 3.1415927F * 2.0F - 1.0F)) + 1.0D);
      // bob lies in [0, 2], so lift lies in [0, 0.4]: bob 1 gives (1+2)*0.05 = 0.15 and bob 2
      // gives 0.4; lift raises the whole model and tilts it by lift*2 degrees.
      float lift = (bob * bob + bob * 2.0F) * 0.05F;
      GL11.glTranslatef(0.0F, lift - 2.0F, -3.0F);
      GL11.glRotatef(lift * 2.0F, 1.0F, 0.0F, 0.0F);
      float segmentX = 0.0F;
      float segmentY = 20.0F;
      float segmentZ = -12.0F;
      // Index 0 drives the head, 5 down to 1 the neck, 6 is the neck's reference, 11 the tail's
      // reference and 12 to 23 the tail; element 0 of each record is treated as a yaw in degrees.
      double[] basePos = dragon.getRecordedPos(6, this.partialTicks);
      // bodyYaw is the wrapped yaw change between records 5 and 10, and referenceYaw sits halfway
      // along that change from record 5; both feed the roll of the segments and of the body.
      float bodyYaw = wrapDegrees(dragon.getRecordedPos(5, this.partialTicks)[0] - dragon.getRecordedPos(10, this.partialTicks)[0]);
      float referenceYaw = wrapDegrees(dragon.getRecordedPos(5, this.partialTicks)[0] + bodyYaw / 2.0F);
      float phase = animTime * 3.1415927F * 2.0F;

      // neck segments, each placed at the end of the previous one
      int i;
      for(i = 0; i < 5; ++i) {
         double[] segmentPos = dragon.getRecordedPos(5 - i, this.partialTicks);
         float wave;
         wave = (float)Math.cos((double)((float)i * 0.45F + phase)) * 0.15F;
         // Yaw relative to record 6 is converted to radians and exaggerated 1.5 times, and the
         // element 1 difference is scaled 7.5 times on top of the travelling wave.
         this.tail.rotateAngleY = wrapDegrees(segmentPos[0] - basePos[0]) * 3.1415927F / 180.0F * 1.5F;
         this.tail.rotateAngleX = wave + (float)(segmentPos[1] - basePos[1]) * 3.1415927F / 180.0F * 1.5F * 5.0F;
         this.tail.rotateAngleZ = -wrapDegrees(segmentPos[0] - referenceYaw) * 3.1415927F / 180.0F * 1.5F;
         this.tail.rotationPointY = segmentY;
         this.tail.rotationPointZ = segmentZ;
         this.tail.rotationPointX = segmentX;
         // Moves the pivot ten units along the segment's direction, so the next segment starts
         // where this one ends; with both angles zero, only Z drops by 10.
         segmentY = (float)((double)segmentY + Math.sin((double)this.tail.rotateAngleX) * 10.0D);
         segmentZ = (float)((double)segmentZ - Math.cos((double)this.tail.rotateAngleY) * Math.cos((double)this.tail.rotateAngleX) * 10.0D);
         segmentX = (float)((double)segmentX - Math.sin((double)this.tail.rotateAngleY) * Math.cos((double)this.tail.rotateAngleX) * 10.0D);
         this.tail.render(scale);
      }

      // The head is pinned to the end of the fifth neck segment, and its angles use record 0
      // without the 1.5 exaggeration.
      this.head.rotationPointY = segmentY;
      this.head.rotationPointZ = segmentZ;
      this.head.rotationPointX = segmentX;
      double[] headPos = dragon.getRecordedPos(0, this.partialTicks);
      this.head.rotateAngleY = wrapDegrees(headPos[0] - basePos[0]) * 3.1415927F / 180.0F;
      this.head.rotateAngleZ = -wrapDegrees(headPos[0] - referenceYaw) * 3.1415927F / 180.0F;
      this.head.render(scale);
      // Rolls the body by -1.5 times bodyYaw degrees about a pivot one unit up by translating,
      // rotating and translating back, so bodyYaw 10 gives -15 degrees; this push keeps the roll
      // and the later mirror scale off the tail.
      GL11.glPushMatrix();
      GL11.glTranslatef(0.0F, 1.0F, 0.0F);
      GL11.glRotatef(-bodyYaw * 1.5F, 0.0F, 0.0F, 1.0F);
      GL11.glTranslatef(0.0F, -1.0F, 0.0F);
      this.body.rotateAngleZ = 0.0F;
      this.body.render(scale);

      // second pass draws the mirrored side
      for(i = 0; i < 2; ++i) {
         GL11.glEnable(2884);
         float wingPhase;
         wingPhase = animTime * 3.1415927F * 2.0F;
         // Wing angles follow the full-cycle phase, while the legs and the parts named rightWing
         // get fixed bends offset by a tenth of lift; none of them depend on i, so both sides take
         // the same pose.
         this.leftWing.rotateAngleX = 0.125F - (float)Math.cos((double)wingPhase) * 0.2F;
         this.leftWing.rotateAngleY = 0.25F;
         this.leftWing.rotateAngleZ = (float)(Math.sin((double)wingPhase) + 0.125D) * 0.8F;
         this.leftWingTip.rotateAngleZ = -((float)(Math.sin((double)(wingPhase + 2.0F)) + 0.5D)) * 0.75F;
         this.leftLeg.rotateAngleX = 1.0F + lift * 0.1F;
         this.leftLowerLeg.rotateAngleX = 0.5F + lift * 0.1F;
         this.foot.rotateAngleX = 0.75F + lift * 0.1F;
         this.rightWing.rotateAngleX = 1.3F + lift * 0.1F;
         this.rightWingTip.rotateAngleX = -0.5F - lift * 0.1F;
         this.rightWingFinger.rotateAngleX = 0.75F + lift * 0.1F;
         this.leftWing.render(scale);
         this.rightWing.render(scale);
         this.leftLeg.render(scale);
         // Negating X makes the second pass draw the mirror image, and because that reverses
         // triangle winding, the culled face is switched after the first pass.
         GL11.glScalef(-1.0F, 1.0F, 1.0F);
         if (i == 0) {
            GL11.glCullFace(1028);
         }
      }

      // Popping drops the body roll and the mirror scale; the cull face is then reset and culling
      // is disabled before the tail is drawn.
      GL11.glPopMatrix();
      GL11.glCullFace(1029);
      GL11.glDisable(2884);
      float tailPitch = -((float)Math.sin((double)(animTime * 3.1415927F * 2.0F))) * 0.0F;
      phase = animTime * 3.1415927F * 2.0F;
      segmentY = 10.0F;
      segmentZ = 60.0F;
      segmentX = 0.0F;
      basePos = dragon.getRecordedPos(11, this.partialTicks);

      // tail segments, drawn with the same chaining as the neck
      for(i = 0; i < 12; ++i) {
         float tailRoll;
         double[] tailPos = dragon.getRecordedPos(i + 12, this.partialTicks);
         // tailPitch starts at zero, and each segment adds 0.05 times a sine offset by 0.45 per
         // index, so the bend accumulates toward the tip.
         tailPitch = (float)((double)tailPitch + Math.sin((double)((float)i * 0.45F + phase)) * 0.05000000074505806D);
         // The extra 180 degrees points each segment backward: with zero relative yaw and pitch
         // the cosine is -1, so segmentZ grows by 10 per step and the pivots run 60, 70 and so on
         // up to 170.
         this.tail.rotateAngleY = (wrapDegrees(tailPos[0] - basePos[0]) * 1.5F + 180.0F) * 3.1415927F / 180.0F;
         // Unlike the neck's roll, this one keeps the sign of the yaw difference from
         // referenceYaw.
         tailRoll = wrapDegrees(tailPos[0] - referenceYaw) * 3.1415927F / 180.0F * 1.5F;
         this.tail.rotateAngleX = tailPitch + (float)(tailPos[1] - basePos[1]) * 3.1415927F / 180.0F * 1.5F * 5.0F;
         this.tail.rotateAngleZ = tailRoll;
         this.tail.rotationPointY = segmentY;
         this.tail.rotationPointZ = segmentZ;
         this.tail.rotationPointX = segmentX;
         segmentY = (float)((double)segmentY + Math.sin((double)this.tail.rotateAngleX) * 10.0D);
         segmentZ = (float)((double)segmentZ - Math.cos((double)this.tail.rotateAngleY) * Math.cos((double)this.tail.rotateAngleX) * 10.0D);
         segmentX = (float)((double)segmentX - Math.sin((double)this.tail.rotateAngleY) * Math.cos((double)this.tail.rotateAngleX) * 10.0D);
         this.tail.render(scale);
      }

      // Matches the push at the start of renderItem, restoring the caller's matrix.
      GL11.glPopMatrix();
   }
}
