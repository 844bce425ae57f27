/*
 * Holds release data: tag, name, body text, creation and publish times with offsets, and URLs for
 * the page, download, upload and archives, plus an asset name and target commitish.
 */
package unnamed;

import java.time.OffsetDateTime;

public final class VersionInfo
{

    public VersionInfo()
    {
    }

    public String tagName;
    public String name;
    public OffsetDateTime createdAt;
    public String body;
    private ReleaseAuthor author;
    private int id;
    public String htmlUrl;
    public String downloadUrl;
    public String assetName;
    private int downloadCount;
    public String targetCommitish;
    private ReleaseAsset asset;
    public String uploadUrl;
    private boolean prerelease;
    public String tarballUrl;
    public String zipballUrl;
    public OffsetDateTime publishedAt;
}
