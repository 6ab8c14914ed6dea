/*
 * Builds the text of a C source file that defines one constant IO003_HandleType for each
 * configured instance, reading all its data from App2JetInterface. A generator is made through
 * create or new, which fixes the line separator in NL. Every text fragment field is then built
 * from NL while the instance is constructed, and generate stitches those fragments together with
 * values read from the interface. The output is the header, the app version, the header end, one
 * handle definition or unmapped notice per instance in the order getApps returns them, then the
 * closing block marker. generate changes no fields, so one instance can be reused.
 */
package CodeGenerator;

import com.ifx.davex.appjetinteract.App2JetInterface;

public class io003_confc_template
{
 protected static String nl;
 /**
  * Passes the separator to the instance initializers through the static nl, then clears it so a
  * later plain new falls back to the system separator. synchronized keeps two concurrent calls
  * from reading each other's separator, and a null argument also gives the system separator.
  */
 public static synchronized io003_confc_template create(String lineSeparator)
 {
   nl = lineSeparator;
   io003_confc_template result = new io003_confc_template();
   nl = null;
   return result;
 }

 /**
  * Must stay the first instance field: the fragment fields below are initialized in declaration
  * order and read NL, so moving it later would make them append the text null.
  */
 public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
 /**
  * Ends exactly where generate splices in the version string, and fileHeaderEnd closes the angle
  * bracket opened here.
  */
 protected final String fileHeader = new StringBuilder("/*CODE_BLOCK_BEGIN[IO003_Conf.c]*/").append(NL).
 append("/*******************************************************************************").append(NL).
 append(" Copyright (c) 2011, Acme Silicon Ltd                                         **").append(NL).
 append(" All rights reserved.                                                         **").append(NL).
 append("                                                                              **").append(NL).
 append(" Redistribution and use in source and binary forms, with or without           **").append(NL).
 append(" modification,are permitted provided that the following conditions are met:   **").append(NL).
 append("                                                                              **").append(NL).
 append(" *Redistributions of source code must retain the above copyright notice,      **").append(NL).
 append(" this list of conditions and the following disclaimer.                        **").append(NL).
 append(" *Redistributions in binary form must reproduce the above copyright notice,   **").append(NL).
 append(" this list of conditions and the following disclaimer in the documentation    **").append(NL).
 append(" and/or other materials provided with the distribution.                       **").append(NL).
 append(" *Neither the name of the copyright holders nor the names of its contributors **").append(NL).
 append(" may be used to endorse or promote products derived from this software without** ").append(NL).
 append(" specific prior written permission.                                           **").append(NL).
 append("                                                                              **").append(NL).
 append(" THIS SOFTWARE IS PROVIDED BY THE COPYRIGHT HOLDERS AND CONTRIBUTORS \"AS IS\"  **").append(NL).
 append(" AND ANY EXPRESS OR IMPLIED WARRANTIES, INCLUDING, BUT NOT LIMITED TO, THE    **").append(NL).
 append(" IMPLIED WARRANTIES OF MERCHANTABILITY AND FITNESS FOR A PARTICULAR PURPOSE   **").append(NL).
 append(" ARE  DISCLAIMED. IN NO EVENT SHALL THE COPYRIGHT HOLDER OR CONTRIBUTORS BE   **").append(NL).
 append(" LIABLE  FOR ANY DIRECT, INDIRECT, INCIDENTAL, SPECIAL, EXEMPLARY, OR         **").append(NL).
 append(" CONSEQUENTIAL DAMAGES (INCLUDING, BUT NOT LIMITED TO, PROCUREMENT OF         **").append(NL).
 append(" SUBSTITUTE GOODS OR  SERVICES; LOSS OF USE, DATA, OR PROFITS; OR BUSINESS    **").append(NL).
 append(" INTERRUPTION) HOWEVER CAUSED AND ON ANY THEORY OF LIABILITY, WHETHER IN      **").append(NL).
 append(" CONTRACT, STRICT LIABILITY,OR TORT (INCLUDING NEGLIGENCE OR OTHERWISE)       **").append(NL).
 append(" ARISING IN ANY WAY OUT OF THE USE OF THIS SOFTWARE, EVEN IF ADVISED OF THE   **").append(NL).
 append(" POSSIBILITY OF SUCH DAMAGE.                                                  **").append(NL).
 append("                                                                              **").append(NL).
 append(" To improve the quality of the software, users are encouraged to share        **").append(NL).
 append(" modifications, enhancements or bug fixes with Acme Silicon Ltd               **").append(NL).
 append(" support@acme-silicon.example).                                               **").append(NL).
 append("                                                                              **").append(NL).
 append("********************************************************************************").append(NL).
 append("**                                                                            **").append(NL).
 append("**                                                                            **").append(NL).
 append("** PLATFORM : Acme Silicon XMC4000/XMC1000 Series                             **").append(NL).
 append("**                                                                            **").append(NL).
 append("** COMPILER : Compiler Independent                                            **").append(NL).
 append("**                                                                            **").append(NL).
 append("** AUTHOR   : App Developer                                                   **").append(NL).
 append("**                                                                            **").append(NL).
 append("** MAY BE CHANGED BY USER [yes/no]: Yes                                       **").append(NL).
 append("**                                                                            **").append(NL).
 append("**                                                                            **").append(NL).
 append("*******************************************************************************/").append(NL).
 append("/**").append(NL).
 append(" * @file   IO003_Conf.c").append(NL).
 append(" * ").append(NL).
 append(" * @App    Version IO003 <").toString();
 protected final String fileHeaderEnd = new StringBuilder(">").append(NL).
 append(" *").append(NL).
 append(" * @brief  Configuration file generated for App.").append(NL).
 append(" *").append(NL).
 append(" */").append(NL).
 append(NL).
 append("/*******************************************************************************").append(NL).
 append(" ** INCLUDE FILES                                                             **").append(NL).
 append(" ******************************************************************************/").append(NL).
 append("#include <DAVE3.h>").append(NL).
 append(NL).toString();
 /**
  * The fragments from here to handleDefEnd alternate with the instance, port, pin count and pin
  * offset values. Each one starts with the trailing comment of the previous field, so they only
  * read correctly when appended in exactly this order.
  */
 protected final String handleDefStart = new StringBuilder(NL).append("const IO003_HandleType IO003_Handle").toString();
 protected final String portNrField = new StringBuilder(" = {").append(NL).append("  .PortNr   = ").toString();
 protected final String noPinsField = new StringBuilder(", /* Mapped Port */").append(NL).append("  .NoPins   = ").toString();
 protected final String offsetNoField = new StringBuilder(",/* Number of reserved pins */").append(NL).append("  .OffsetNo = ").toString();
 protected final String portRegsField = new StringBuilder(",  /* Mapped Pin start offset  */").append(NL).append("  .PortRegs = (IO003_PORTS_TypeDef*)PORT").toString();
 protected final String handleDefEnd = new StringBuilder("_BASE /* Port Base Address*/\t\t").append(NL).append("};").append(NL).toString();
 protected final String unmappedNoticeStart = new StringBuilder(NL).append("/* IO003 App instance (no.").toString();
 protected final String unmappedNoticeEnd = ") is not mapped to any Port */";
 protected final String blockEnd = new StringBuilder(NL).append("/*CODE_BLOCK_END*/").toString();
 protected final String trailingNewline = NL;

  /**
   * argument must be an App2JetInterface, or the cast throws ClassCastException.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
//Generate File Header
App2JetInterface app=(App2JetInterface) argument;
String AppBaseuri="app/io003/";

    stringBuffer.append(fileHeader);
    stringBuffer.append(app.getAppVersion(AppBaseuri));
    stringBuffer.append(fileHeaderEnd);
    
// Define Handle
String appInst = null;
String pinUri = null;
// Each entry is a URI whose last path segment is the instance name; an empty list yields just the
// header and the end marker.
java.util.ArrayList<String> appsList =app.getApps(AppBaseuri);
for(String appIns : appsList) 
{
// For an entry such as app/io003/0 this keeps 0, which becomes the suffix of IO003_Handle0.
appInst=appIns.substring(appIns.lastIndexOf("/")+1);
// Only pin1 is looked up, and its mapped URI alone decides whether the instance gets a handle or a
// notice.
pinUri=app.getMappedUri((AppBaseuri+appInst+"/pin1"));
// Null, empty and whitespace-only URIs all count as unmapped.
if((pinUri!= null) && !pinUri.trim().isEmpty())
{
// Takes the text between port/p/ and /pad/. For x/port/p/1/pad/5, port/p/ is at index 2, plus 7
// gives 9, /pad/ is at 10, so portNo is 1. A URI without /pad/ makes the end index -1, and
// substring throws.
String portNo=pinUri.substring(pinUri.indexOf("port/p/")+7,pinUri.indexOf("/pad/"));
// Everything after /pad/ is the pin offset; in the same example it starts at index 15 and gives 5.
String pinNo=pinUri.substring(pinUri.indexOf("/pad/")+5,pinUri.length());

    stringBuffer.append(handleDefStart);
    stringBuffer.append(appInst);
    stringBuffer.append(portNrField);
    stringBuffer.append(portNo);
    stringBuffer.append(noPinsField);
    // The pin count is PadNoDummy plus one, so a stored 3 emits .NoPins = 4; a null value fails
    // when it is unboxed.
    stringBuffer.append((((Integer)app.getIntegerValue((AppBaseuri+appInst+"/PadNoDummy")))+1));
    stringBuffer.append(offsetNoField);
    stringBuffer.append(pinNo);
    stringBuffer.append(portRegsField);
    // The port number is written twice, once as .PortNr and once inside the PORTn_BASE address
    // name.
    stringBuffer.append(portNo);
    stringBuffer.append(handleDefEnd);
    }
else
 {
    // Unmapped instances still appear in the output, as a C comment instead of a handle.
    stringBuffer.append(unmappedNoticeStart);
    stringBuffer.append(appInst);
    stringBuffer.append(unmappedNoticeEnd);
 

 
}
}

    // Written after the loop whatever the number of instances, so the block is always closed.
    stringBuffer.append(blockEnd);
    stringBuffer.append(trailingNewline);
    
	
    return stringBuffer.toString();
  }
}
