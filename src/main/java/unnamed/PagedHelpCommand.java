/*
 * Help command that lists the commands available to the sender, sorted, seven per page. An
 * optional first argument picks a 1-based page. When that argument is not a valid page, the name
 * of a known command yields a CommandException2 with that name, a number other than -1 rethrows
 * the range error, and anything else throws FormattedException3. A header with page numbers comes
 * first, then one line per command with its usage attached, and on the first page a player also
 * gets a footer.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Paginated and sorted help command, seven entries per page.
 */
public final class PagedHelpCommand extends AbstractArgumentParser {
	private PagedHelpCommand parent;
	private EntityTeleportPacket messages;

	@Override
	public final String getCommandName() {

		return FallbackStrings.stringTable[988];
	}

	
	private ResourceLoader2 index;
	
	@Override
	public final void execute( CommandSender sender, String[] args ) {
		final ClientCacheWorker worker = ClientCacheWorker.getInstance();

		final List commands = worker.worldInfo.listNodes( sender );
		Collections.sort( commands );

		// Holds the last zero-based page index: 15 commands give 14 / 7 = 2, so there are three
		// pages, and an empty list gives -1 / 7 = 0, which is still one page.
		final int pages = ( commands.size() - 1 ) / 7;
		final int page;
		try {
			// The argument must lie between 1 and pages + 1 and is shifted to a zero-based index.
			page = args.length == 0 ? 0 : this.resolveIntInRange( sender, args[0], 1, pages + 1 ) - 1;
		} catch ( FormattedException2 ex ) {
			final ClientCacheWorker worker1 = ClientCacheWorker.getInstance();
			final CommandHandler handler = (CommandHandler) worker1.worldInfo
					.getNodes().get( args[0] );

			if ( null != handler ) {
				throw new CommandException2(
						handler.getCommandName() );
			} else if ( -1 != MathHelper.parseIntOr( args[0], -1 ) ) {
				throw ex;
			}

			throw new FormattedException3();
		}

		// Stops at the end of the list on the last page; with 15 commands, page 2 shows only index
		// 14.
		final int limit = Math.min( ( page + 1 ) * 7, commands.size() );
		final FormattedText2 header = new FormattedText2( FallbackStrings.stringTable[989], page + 1,
				pages + 1 );
		header.getStyle().setColor( ChatFormat.HEADER_FORMAT );
		sender.sendMessage(
				header );
		for ( int i = page * 7; i < limit; ++i ) {
			final CommandHandler command = (CommandHandler) commands.get( i );
			final FormattedText2 commandText = new FormattedText2( command.getCommandName() );
			commandText.getStyle()
					.setExtra(
							new PairKey( KeyNames.usage, LocalizedStrings.entries[145]
									+ command.getUsage() + LocalizedStrings.entries[123] ) );

			sender.sendMessage( commandText );
		}

		if ( 0 == page && sender instanceof AbstractPlayer ) {
			final FormattedText2 footer = new FormattedText2( FallbackStrings.stringTable[990] );
			footer.getStyle().setColor( ChatFormat.FOOTER_FORMAT );
			sender.sendMessage( footer );
		}

	}

	@Override
	public final List getAliases() {

		return Arrays.asList( new String[] { CommonStrings.literals[822] } );
	}

	@Override
	public final String getUsage() {

		return FallbackStrings.stringTable[987];
	}

	/**
	 * @return 0
	 */
	@Override
	public final int permissionLevel() {

		return 0;
	}

}
