/*
 * Builds a model from a 12x16x12 base cube and eight thin rods spaced evenly on a circle of radius
 * 5 around it. renderItem first calls renderBox, which sets every rod's X rotation to
 * rotationTime, and then renders the base and each rod with partialTimeSinceLastTick. The
 * constructor fills the rod array, so every rod exists before any render.
 */
package unnamed;

/**
 * Model made of a base cube and a ring of eight rods.
 */
public final class ModelHalo extends AbstractView {
	private UuidPacket body;
	
	/**
	 * Sets the X rotation of every rod to the third argument.
	 */
	@Override
	public final void renderBox(
			float f,
			float f1,
			float rotationTime,
			float rotationYaw,
			float rotationPitch,
			float partialTimeSinceLastTick,
			Entity entName)
	{
		for ( ModelPart2 box : this.rods )
			box.rotateAngleX = rotationTime;
	}

	/**
	 * Sets the models various rotation angles, then renders the model.
	 */
	@Override
	public final void renderItem( 
			Entity e,
			float time,
			float distance,
			float rotationTime,
			float rotationYaw,
			float rotationPitch,
			float partialTimeSinceLastTick )
	{
		this.renderBox(
				time, distance, rotationTime,
				rotationYaw, rotationPitch,
				partialTimeSinceLastTick, e);
		
		this.base.render( partialTimeSinceLastTick );
		
		for ( int i = 0; i < this.rods.length; i++ )
			this.rods[i].render( partialTimeSinceLastTick );
	}
	
	private RankedGameProfile head;
	private PathNavigator animator;

	public ModelHalo()
	{
		this.base = new ModelPart2( this, 0, 0 );
		this.base.addCube( -6F, -8F, -6F, 12, 16, 12 );
		this.base.rotationPointY += 8F;
		
		for ( int i = 0; i < this.rods.length; i++ ) {
			this.rods[i] = new ModelPart2( this, 48, 0 );

			// Spaces the rods evenly around the circle; for rod 2 of 8 the angle is pi/2, which
			// puts it at x about 0 and z = 5.
			final double angle = Math.PI * i * 2 / this.rods.length;
			final float cspan = 5F;
			final float x = (float) Math.cos( angle ) * cspan;
			final float z = (float) Math.sin( angle ) * cspan;

			this.rods[i].addCube( -1F, 0, -1F, 2, 18, 2 );
			this.rods[i].rotationPointX = x;
			this.rods[i].rotationPointZ = z;
			this.rods[i].rotationPointY = 15F;

			// The Y rotation is pi/2 minus the placement angle, so rod 0 gets pi/2 and rod 2 gets
			// 0.
			final double max = Math.PI * i * -2 / this.rods.length;
			final double dx = max + ( Math.PI / 2 );
			this.rods[i].rotateAngleY = (float) (dx);
		}
	}

	private ModelPart2 base;
	private ModelPart2[] rods = new ModelPart2[8];
}
