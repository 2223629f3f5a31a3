// Stand-in for shrunk F2.e_2 (EditText helper); not the library.
package F2

import android.widget.EditText

class e_2(val editText: EditText?)
