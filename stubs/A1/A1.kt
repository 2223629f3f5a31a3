// Stand-in for shrunk A1.g_2 (content info, API 25+); not the library.
package A1

import android.content.ClipDescription
import android.net.Uri

class g_2(val uri: Uri?, val info: ClipDescription?, val target: Uri?)
