/*
 * Draws a two-line loading message centred across the screen inside one list slot: a translated
 * heading at the slot's vertical middle, and under it a status string that changes every 300 ms.
 */
package unnamed;

public final class LoadingIndicator implements ChunkVisitor
{
    private GameClient client;
    private InstructionEmitter vertexConsumer;

    private TypedIndex elementArrayBuffer;

    public LoadingIndicator()
    {
        this.client = GameClient.getInstance();
    }

    @Override
    public final void onRegionUpdate(int index, int x, int y, int listWidth, int height, int mouseX, int mouseY, boolean selected)
    {
        // Centres the heading's font height on the slot midpoint, e.g. y 40, height 32,
        // FONT_HEIGHT 9 gives 40 + 16 - 4 = 52.
        int textY = y + height / 2 - this.client.fontRenderer.FONT_HEIGHT / 2;
        int textX = this.client.cursorTracker.width / 2 - this.client.fontRenderer.getStringWidth(UpdateInfo.translate(FallbackStrings.stringTable[798])) / 2;
        this.client.fontRenderer.drawString(UpdateInfo.translate(FallbackStrings.stringTable[798]), textX, textY, 16777215);
        String status;
        // cycles through the status strings every 300 ms
        switch((int)(GameClient.getSystemTimeMillis() / 300L % 4L))
        {
            // Elapsed 300 ms steps modulo 4 give 0 to 3, and steps 1 and 3 share a string, so the
            // cycle runs A, B, C, B; e.g. 1050 ms gives step 3.
            case 1:
            case 3:
                status = FallbackStrings.stringTable[800];
                break;
            case 2:
                status = FallbackStrings.stringTable[801];
                break;
            default:
                status = FallbackStrings.stringTable[799];
                break;
        }

        textX = this.client.cursorTracker.width / 2 - this.client.fontRenderer.getStringWidth(status) / 2;
        this.client.fontRenderer.drawString(status, textX, textY + this.client.fontRenderer.FONT_HEIGHT, 8421504);
    }

    @Override
    public final void onBlockChanged(int x, int y)
    {
    }

    @Override
    public final boolean canPlace(int x, int y, int button, int offsetX, int offsetY)
    {
        // No placement is ever accepted in this slot.
        return false;
    }
}
