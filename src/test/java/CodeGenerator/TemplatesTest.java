/*
 * Checks that the three code templates, fed one shared configuration of IO003 and BCCUDIM01
 * instances, produce C text with the expected port macros, handle definitions, init calls and line
 * breaks. Each test builds a fresh configuration with apps(), passes a line separator to create,
 * calls generate and checks substrings and their relative positions. IO003 instance 1 has a blank
 * pin mapping, so it must get notes only, never a port macro or handle.
 */
package CodeGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ifx.davex.appjetinteract.App2JetInterface;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class TemplatesTest
{
  /**
   * Keys keep insertion order, so getApps("app/io003/") gives instances 0, 1, 2 in that order; the
   * version key equals the base itself and is skipped. Instance 1's pin1 is a single space, and
   * the two empty bccudim01 keys still yield instances 0 and 1.
   */
  private static App2JetInterface apps()
  {
    Map<String, String> values = new LinkedHashMap<String, String>();
    values.put("app/io003/", "1.0.4");
    values.put("app/io003/0/pin1", "http://www.chip.example/0.1.28/port/p/1/pad/5");
    values.put("app/io003/0/PadNoDummy", "3");
    values.put("app/io003/1/pin1", " ");
    values.put("app/io003/2/pin1", "http://www.chip.example/0.1.28/port/p/2/pad/0");
    values.put("app/io003/2/PadNoDummy", "0");
    values.put("app/bccudim01/0", "");
    values.put("app/bccudim01/1", "");
    return new App2JetInterface(values);
  }

  @Test
  public void headerDefinesPortsBeforeExternsAndNotesUnmappedInstance()
  {
    String h = io003_confh_template.create("\n").generate(apps());
    assertTrue(h, h.contains("#define IO003_0_PORT \t((IO003_PORTS_TypeDef *)PORT1_BASE)"));
    assertTrue(h, h.contains("#define IO003_2_PORT \t((IO003_PORTS_TypeDef *)PORT2_BASE)"));
    assertTrue(h.indexOf("extern const IO003_HandleType IO003_Handle0;") > h.indexOf("#define IO003_2_PORT"));
    assertTrue(h.contains("extern const IO003_HandleType IO003_Handle2;"));
    assertFalse(h.contains("IO003_1_PORT"));
    assertFalse(h.contains("IO003_Handle1"));
    // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
    // number of notes, which must be exactly two.
    assertEquals(2, h.split("IO003 App instance \\(no.1\\) is not mapped to any Port Pad", -1).length - 1);
    assertTrue(h.indexOf("#endif  // ifndef _CONF_IO003_H_") < h.indexOf("/*CODE_BLOCK_END*/"));
  }

  @Test
  public void sourceDefinesHandlePerMappedInstance()
  {
    String c = io003_confc_template.create("\n").generate(apps());
    assertTrue(c, c.contains(" * @App    Version IO003 <1.0.4>"));
    assertTrue(c, c.contains("const IO003_HandleType IO003_Handle0 = {\n"
        + "  .PortNr   = 1, /* Mapped Port */\n"
        + "  .NoPins   = 4,/* Number of reserved pins */\n"
        + "  .OffsetNo = 5,  /* Mapped Pin start offset  */\n"
        + "  .PortRegs = (IO003_PORTS_TypeDef*)PORT1_BASE"));
    assertTrue(c, c.contains("  .NoPins   = 1,"));
    assertTrue(c, c.contains("/* IO003 App instance (no.1) is not mapped to any Port */"));
    assertFalse(c.contains("IO003_Handle1"));
  }

  @Test
  public void driverInitCallsEachInstanceInOrder()
  {
    String c = bccudim01cTemplate.create("\n").generate(apps());
    // If the two calls are not adjacent, indexOf returns -1 and the next assertion fails.
    int calls = c.indexOf("\tBCCUDIM01_lGUIInit(&BCCUDIM01_Handle0);\n\n\tBCCUDIM01_lGUIInit(&BCCUDIM01_Handle1);");
    assertTrue(c, calls > c.indexOf("void BCCUDIM01_Init(void)"));
    assertTrue(calls < c.indexOf("void BCCUDIM01_Enable("));
  }

  @Test
  public void everyLineBreakIsTheSeparatorGivenToCreate()
  {
    for (String text : new String[] {
        io003_confh_template.create("\r\n").generate(apps()),
        io003_confc_template.create("\r\n").generate(apps()),
        bccudim01cTemplate.create("\r\n").generate(apps())})
    {
      assertTrue(text.endsWith("\r\n"));
      // After every CRLF is removed, any remaining CR or LF would be a break not made from the
      // given separator.
      String rest = text.replace("\r\n", "");
      assertFalse(rest.contains("\n") || rest.contains("\r"));
    }
  }
}
