/*
 * Checks the generated protobuf message TaskDefinition, which holds a test class name, a
 * Fingerprint, an explicit flag and an ordered list of Selectors. The shared fixture `full` sets
 * every field and one of each selector case, so the binary, text and descriptor round trips each
 * cover every variant. The tests check that builders return copies, that encoders omit unset
 * values, and that decoders merge repeated fields, skip unknown ones and reject bad strings,
 * following protobuf wire rules.
 */
package dorvefen.testrunner.api.testprocess

import com.google.protobuf.InvalidProtocolBufferException
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import scalapb.descriptors.{PMessage, PString}

class TaskDefinitionTest {
  private val subclass = SubclassFingerprint(isModule = true, superclassName = "org.Spec", requireNoArgConstructor = true)
  private val annotated = AnnotatedFingerprint(annotationName = "org.Test")
  private val allSelectors = Seq[Selector](SuiteSelector(), TestSelector("adds"), NestedSuiteSelector("inner"),
    NestedTestSelector("inner", "subtracts"), TestWildcardSelector("sub*"))
  /**
   * Every field here is non-default, and tests compare decoded results with it by equality, so any
   * field lost in a round trip makes them fail.
   */
  private val full = TaskDefinition("a.CalcSpec", subclass, explicitlySpecified = true, allSelectors)

  @Test def describesATaskByCopies(): Unit = {
    val base = TaskDefinition.of("a.B", subclass, false, Seq(SuiteSelector()))
    // Each with or add call returns a new message, and add calls append after the existing
    // selectors in call order, as the expected list below shows.
    val changed = base.withFullyQualifiedName("c.D").withFingerprint(annotated).withExplicitlySpecified(true)
      .addSelectors(TestSelector("t"), TestWildcardSelector("w")).addAllSelectors(Seq(NestedSuiteSelector("n")))
    assertEquals(TaskDefinition("c.D", annotated, true,
      Seq(SuiteSelector(), TestSelector("t"), TestWildcardSelector("w"), NestedSuiteSelector("n"))), changed)
    // After the whole chain, base is unchanged, so the builders copy rather than mutate.
    assertEquals(TaskDefinition("a.B", subclass, false, Seq(SuiteSelector())), base)
    assertEquals(Seq(TestSelector("x")), changed.withSelectors(Seq(TestSelector("x"))).selectors)
    assertEquals(Seq.empty, changed.clearSelectors.selectors)
    assertEquals(Fingerprint.Empty, TaskDefinition().fingerprint)
  }

  @Test def encodesWhatIsSetAndEverySelector(): Unit = {
    val out = new java.io.ByteArrayOutputStream
    full.writeTo(out)
    // serializedSize must match the bytes writeTo actually emits, because embedding the message
    // with a length prefix relies on it.
    assertEquals(full.serializedSize, out.size)
    assertArrayEquals(out.toByteArray, full.toByteArray)
    // With every field at its default, the encoding is empty.
    assertEquals(0, TaskDefinition.defaultInstance.toByteArray.length)
    // The Empty fingerprint and the false flag are left out, so only the name is encoded.
    assertArrayEquals(Array[Byte](10, 1, 'x'), TaskDefinition("x", Fingerprint.Empty).toByteArray)
    // Unlike the unset fingerprint, each empty selector is still written, so the decoded list
    // keeps a length of two.
    assertArrayEquals(Array[Byte](34, 0, 34, 0), TaskDefinition(selectors = Seq(Selector.Empty, Selector.Empty)).toByteArray)
  }

  @Test def decodesEachFingerprintAndSelectorInOrder(): Unit =
    // The reversed list checks that decoding keeps selector order, and the second task also covers
    // the annotated fingerprint case.
    for (task <- Seq(full, full.withFingerprint(annotated).withSelectors(allSelectors.reverse)))
      assertEquals(task, TaskDefinition.parseFrom(task.toByteArray))

  @Test def decodesRepeatedFingerprintsByMergingAndSkipsUnknownFields(): Unit = {
    val first = TaskDefinition(fingerprint = SubclassFingerprint(isModule = true)).toByteArray
    val second = TaskDefinition(fingerprint = SubclassFingerprint(superclassName = "org.Spec")).toByteArray
    val unknown = Array[Byte](72, 7)
    // When the fingerprint field appears twice, the second copy adds superclassName without
    // clearing isModule, and the unknown bytes between them are dropped.
    assertEquals(TaskDefinition(fingerprint = SubclassFingerprint(isModule = true, superclassName = "org.Spec")),
      TaskDefinition.parseFrom(first ++ unknown ++ second))
  }

  @Test def refusesANameThatIsNotUtf8(): Unit =
    // Field 1 is a string, so bytes that are not valid UTF-8 make the whole parse fail.
    assertThrows(classOf[InvalidProtocolBufferException], () => TaskDefinition.parseFrom(Array[Byte](10, 1, 0xff.toByte)))

  @Test def printsAndReadsTheTextForm(): Unit = {
    val text = full.toProtoString
    // Oneof cases appear under their own names, such as subclass or nested_test.
    for (name <- Seq("fully_qualified_name", "subclass", "explicitly_specified", "selectors", "nested_test", "test_wildcard"))
      assertTrue(text.contains(name), name)
    assertEquals(full, TaskDefinition.fromAscii(text))
  }

  @Test def readsAndAnswersThroughTheDescriptor(): Unit = {
    assertEquals(full, TaskDefinition.messageReads.read(full.toPMessage))
    assertEquals("a.CalcSpec", full.getFieldByNumber(1))
    // Unset singular fields answer null; field 4, the repeated list, is not checked here.
    for (number <- 1 to 3) assertNull(TaskDefinition.defaultInstance.getFieldByNumber(number))
    val foreign = SubclassFingerprint.scalaDescriptor.findFieldByNumber(2).get
    // A descriptor from another message is refused both when reading a field and when building
    // from a PMessage.
    assertThrows(classOf[IllegalArgumentException], () => full.getField(foreign))
    assertThrows(classOf[IllegalArgumentException], () => TaskDefinition.messageReads.read(PMessage(Map(foreign -> PString("x")))))
    // Any PValue other than a PMessage fails with exactly this message.
    val error = assertThrows(classOf[RuntimeException], () => TaskDefinition.messageReads.read(PString("x")))
    assertEquals("Expected PMessage", error.getMessage)
  }

  @Test def describesItsSchema(): Unit = {
    val names = Seq("fully_qualified_name", "fingerprint", "explicitly_specified", "selectors")
    assertEquals("dorvefen.testrunner.api.TaskDefinition", TaskDefinition.javaDescriptor.getFullName)
    assertEquals("dorvefen.testrunner.api.TaskDefinition", TaskDefinition.scalaDescriptor.fullName)
    for ((name, number) <- names.zip(1 to 4)) {
      assertEquals(name, TaskDefinition.javaDescriptor.findFieldByNumber(number).getName)
      assertEquals(name, TaskDefinition.scalaDescriptor.findFieldByNumber(number).get.name)
    }
    // Fields 2 and 4 map to their wrapper message companions, not to the Fingerprint or Selector
    // traits.
    assertSame(FingerprintMessage, TaskDefinition.messageCompanionForFieldNumber(2))
    assertSame(SelectorMessage, TaskDefinition.messageCompanionForFieldNumber(4))
    // The message has no enum fields, so every enum lookup falls through the match.
    assertThrows(classOf[MatchError], () => TaskDefinition.enumCompanionForFieldNumber(2))
  }
}
