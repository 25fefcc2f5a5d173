// A small state-sync script for the tests. Every function takes the user's internal state and its
// other arguments as JSON and answers {state, queries, tpd}: a segment for each event name seen
// ("seen_<name>", activated for GAM), for each external datum ("tpd_<name>", GAM and Xandr), for
// each lookalike cohort ("lookalike_<cohort>", Xandr) and for each user datum ("data_<name>"); the
// external data is the third-party data that the GAM and Xandr activations use (tpd).
function parse(json) { return json ? JSON.parse(json) : {}; }

function answer(state) {
  var queries = {};
  (state.events || []).forEach(function (name) { queries["seen_" + name] = ["gam"]; });
  Object.keys(state.external || {}).forEach(function (name) { queries["tpd_" + name] = ["gam", "xandr"]; });
  (state.lookalike || []).forEach(function (cohort) { queries["lookalike_" + cohort] = ["xandr"]; });
  Object.keys(state.data || {}).forEach(function (name) { queries["data_" + name] = []; });
  var tpd = Object.keys(state.external || {}).length ? { gam: state.external, xandr: state.external } : {};
  return JSON.stringify({ state: state, queries: queries, tpd: tpd });
}

function init(stateJson, environmentJson, historyJson) {
  var state = parse(stateJson);
  state.sessionId = parse(environmentJson).sessionId;
  state.events = JSON.parse(historyJson).map(function (event) { return event.name; });
  return answer(state);
}

function updateUser(stateJson, userJson) {
  var state = parse(stateJson);
  state.userId = parse(userJson).userId;
  return answer(state);
}

function updateData(stateJson, dataJson) {
  var state = parse(stateJson);
  state.data = parse(dataJson);
  return answer(state);
}

function updateEnvironment(stateJson, environmentJson) {
  var state = parse(stateJson);
  var environment = parse(environmentJson);
  if (environment.externalData != null) state.external = environment.externalData;
  if (environment.lookalikeCohorts != null) state.lookalike = environment.lookalikeCohorts;
  if (environment.sessionId != null) state.sessionId = environment.sessionId;
  return answer(state);
}

function processEvents(stateJson, eventsJson) {
  var state = parse(stateJson);
  state.events = (state.events || []).concat(JSON.parse(eventsJson).map(function (event) { return event.name; }));
  return answer(state);
}

function updateExternalState(stateJson, externalJson) {
  var state = parse(stateJson);
  state.server = parse(externalJson);
  return answer(state);
}

function updateScript(stateJson) { return answer(parse(stateJson)); }

function calculateDelta(previousJson, currentJson) {
  var previous = parse(previousJson), current = parse(currentJson);
  return JSON.stringify({
    entered: Object.keys(current).filter(function (id) { return !(id in previous); }),
    exited: Object.keys(previous).filter(function (id) { return !(id in current); })
  });
}
